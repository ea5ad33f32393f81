package com.roundpay.emoneylib;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import aepsstub.StandInAepsScreen;

/**
 * STAND-IN (stubs/android) for the AEPS login SDK screen, which signs in with the outlet
 * credentials (extras USER_ID, OUTLET_ID, PARTNER_ID, PIN, SERVICE_TYPE) and drives a fingerprint
 * device. It answers like the SDK: TRANS_STATUS, TYPE (2 cash withdrawal, 4 balance, 7 mini
 * statement) and the transaction's details, or ERROR_CODE and ERROR_MSG when declined.
 */
public class EMoneyLoginActivity extends StandInAepsScreen {

    private static final int[] TYPES = {4, 2, 7};

    @Override
    protected String describe() {
        return "outlet " + getIntent().getIntExtra("OUTLET_ID", 0) + ", user " + getIntent().getIntExtra("USER_ID", 0);
    }

    @Override
    protected Intent approved(int kind, double amount) {
        String transactionId = String.valueOf(System.currentTimeMillis());
        return new Intent()
                .putExtra("TRANS_STATUS", true)
                .putExtra("TXN_STATUS", 2)
                .putExtra("TYPE", TYPES[kind])
                .putExtra("MESSAGE", "Transaction successful")
                .putExtra("BANK_MESSAGE", "Approved")
                .putExtra("TRANS_TYPE", kind == WITHDRAWAL ? "Cash Withdrawal" : kind == BALANCE ? "Balance Enquiry" : "Mini Statement")
                .putExtra("BANK_NAME", "Stand-in Bank")
                .putExtra("RRN", transactionId.substring(transactionId.length() - 9))
                .putExtra("TRANS_ID", transactionId)
                .putExtra("TRANS_AMOUNT", amount)
                .putExtra("BALANCE_AMOUNT", accountBalance)
                .putExtra("TRANS_TIME", new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(new Date()))
                .putExtra("MINI_STATEMENT_LIST", new ArrayList<>(statement));
    }

    @Override
    protected Intent declined(int kind, String reason) {
        return new Intent()
                .putExtra("TRANS_STATUS", false)
                .putExtra("TYPE", TYPES[kind])
                .putExtra("ERROR_CODE", 51)
                .putExtra("ERROR_MSG", reason);
    }

    @Override
    protected Intent cancelled() {
        return declined(BALANCE, "Transaction cancelled");
    }
}
