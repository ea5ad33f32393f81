package org.egram.aepslib;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import aepsstub.StandInAepsScreen;

/**
 * STAND-IN (stubs/android) for the AEPS dashboard SDK screen, which signs in with the BC details
 * (extras BcId, UserId, saltKey, secretKey, bcEmailId, Phone1, cpid) and drives a fingerprint
 * device. It answers like the SDK: TransactionType, StatusCode ("001" approved, "009" declined),
 * Message and Response, a JSON array with one entry per transaction.
 */
public class DashboardActivity extends StandInAepsScreen {

    private static final String[] TYPES = {"BalanceInquiryActivity", "CashWithdrawalActivity", "MiniStatementActivity"};

    @Override
    protected String describe() {
        return "BC " + getIntent().getStringExtra("BcId") + ", phone " + getIntent().getStringExtra("Phone1");
    }

    @Override
    protected Intent approved(int kind, double amount) {
        return result(kind, "001", "Transaction successful", amount);
    }

    @Override
    protected Intent declined(int kind, String reason) {
        return result(kind, "009", reason, 0);
    }

    @Override
    protected Intent cancelled() {
        return new Intent().putExtra("StatusCode", "002").putExtra("Message", "Transaction cancelled");
    }

    private Intent result(int kind, String statusCode, String message, double amount) {
        JSONArray response = new JSONArray();
        try {
            JSONObject entry = new JSONObject()
                    .put("Message", message)
                    .put("StatusCode", statusCode)
                    .put("RRN", String.valueOf(System.currentTimeMillis() % 1000000000L))
                    .put("CustNo", getIntent().getStringExtra("Phone1"))
                    .put("bankmessage", message)
                    .put("Stan_no", String.valueOf(System.nanoTime() % 1000000L));
            if (kind == BALANCE) {
                entry.put("Balance_Details", String.format(Locale.US, "%.2f", accountBalance));
            } else {
                entry.put("Amount", String.format(Locale.US, "%.2f", amount));
            }
            response.put(entry);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Intent()
                .putExtra("TransactionType", TYPES[kind])
                .putExtra("StatusCode", statusCode)
                .putExtra("Message", message)
                .putExtra("Response", response.toString());
    }
}
