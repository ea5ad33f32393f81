/*
 * Drives the onboarding tiles of user 101's dashboard against the server's per-user onboarding
 * JSON: the entry under 22 that aeps() returns, and the entry under 24 for PAN. refreshedDashboard
 * refreshes first so the operator list is loaded. tapAeps returns the request Home started for a
 * result, and transact builds that SDK screen, fills it in, clicks a button and feeds the result
 * back with receiveResult, which is how Home's result handling is reached under Robolectric. Tests
 * change sdkType, BC details, login flags and operators in the server state to pick each branch.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.AEPSBalanceActivity;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.AepsCashWithDrawlAtivity;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.MiniStatementActivity;
import com.melvevia.ozzyrechargenew.com.DMTOLD.ui.DMRLogin;
import com.melvevia.ozzyrechargenew.com.DMTWithPipe.ui.DMRLoginNew;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.PSA.UI.PanApplicationActivity;
import com.melvevia.ozzyrechargenew.com.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import com.roundpay.emoneylib.EMoneyLoginActivity;
import org.egram.aepslib.DashboardActivity;

/**
 * Money transfer, AEPS and PAN from Home's tiles: onboarding on the server replacement, the AEPS
 * SDK stand-ins and the results Home shows.
 */
public class HomeOnboardingTest extends AppTest {

    /** Opens the dashboard of user 101 with the number list cached, as after a refresh. */
    private Dashboard_new refreshedDashboard() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        dashboard.findViewById(R.id.refreshOperator).performClick();
        settle();
        return dashboard;
    }

    private JsonObject aeps() {
        // A live object: properties added here change the next AEPS onboarding answer.
        return server.user("101").getAsJsonObject("onboarding").getAsJsonObject("22");
    }

    private JsonObject firstBc() {
        return aeps().getAsJsonArray("bcResponse").get(0).getAsJsonObject();
    }

    /** Taps the AEPS tile and returns the SDK screen request Home made, if any. */
    private ShadowActivity.IntentForResult tapAeps(Dashboard_new dashboard) throws Exception {
        tapTile(dashboard, "AEPS");
        // Null when Home started nothing for a result, which the refusal cases below rely on.
        return shadowOf(dashboard).getNextStartedActivityForResult();
    }

    /** Runs the SDK screen of request: types amount, taps the button, and hands its result to Home. */
    private void transact(Dashboard_new dashboard, ShadowActivity.IntentForResult request, String amount, String button)
            throws Exception {
        // The class is loaded from the name in the request intent, so any SDK screen is run the
        // same way.
        Activity sdk = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName()),
                request.intent).setup().get();
        // Only the direct children of the first content view are scanned; fields or buttons nested
        // deeper are not reached.
        ViewGroup layout = (ViewGroup) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText(amount);
            } else if (child instanceof Button && ((Button) child).getText().toString().equals(button)) {
                child.performClick();
            }
        }
        // Hands the SDK screen's result code and data to Home, as the platform does when that
        // screen returns.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        settle();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // Consumes the next started intent, so successive calls read successive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aepsTileOnboardsAndOpensTheDashboardSdkWhoseBalanceEnquiryHomeShows() throws Exception {
        Dashboard_new dashboard = refreshedDashboard();
        ShadowActivity.IntentForResult request = tapAeps(dashboard);
        assertEquals(DashboardActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("BC1001", request.intent.getStringExtra("BcId"));
        assertEquals("salt-701", request.intent.getStringExtra("saltKey"));

        transact(dashboard, request, "", "Balance Enquiry");
        // (?s) lets .* cross line breaks; the balance must show two decimals, for example Balance
        // :1250.00.
        assertTrue(lastMessage().matches("(?s).*Balance :\\d+\\.\\d\\d.*"));
        transact(dashboard, request, "999999", "Cash Withdrawal");
        assertTrue(lastMessage().contains("Insufficient balance"));
        Activity sdk = Robolectric.buildActivity(DashboardActivity.class, request.intent).setup().get();
        // Back on the SDK screen returns its own cancel result; a bare RESULT_CANCELED with no
        // data gives the same message.
        sdk.onBackPressed();
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        assertEquals("Transaction cancelled", lastMessage());
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Transaction cancelled", lastMessage());
    }

    @Test
    public void sdkTypeChoosesTheScreenAndBcDetailsDecideIfItOpens() throws Exception {
        Dashboard_new dashboard = refreshedDashboard();
        // sdkType 4 and 6 open DashboardActivity, 1 opens nothing, 3 and 5 open
        // EMoneyLoginActivity, and with 2 the BC details decide.
        for (int sdkType : new int[]{4, 6}) {
            aeps().addProperty("sdkType", sdkType);
            assertEquals(DashboardActivity.class.getName(), tapAeps(dashboard).intent.getComponent().getClassName());
        }
        aeps().addProperty("sdkType", 1);
        assertNull(tapAeps(dashboard));

        aeps().addProperty("sdkType", 3);
        ShadowActivity.IntentForResult login = tapAeps(dashboard);
        assertEquals(EMoneyLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(77, login.intent.getIntExtra("USER_ID", 0));
        assertEquals(1025, login.intent.getIntExtra("OUTLET_ID", 0));
        assertEquals("1234", login.intent.getStringExtra("PIN"));
        // Only type 3 sets IS_BALANCE_OUTSIDE; type 5 sends no such extra.
        assertTrue(login.intent.getBooleanExtra("IS_BALANCE_OUTSIDE", false));
        aeps().addProperty("sdkType", 5);
        login = tapAeps(dashboard);
        assertEquals(EMoneyLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertFalse(login.intent.hasExtra("IS_BALANCE_OUTSIDE"));

        aeps().addProperty("sdkType", 2);
        // Refusals in turn: an empty bcid, then error code 12, then no BC entries at all. Each
        // shows its own message and starts no SDK request.
        firstBc().addProperty("bcid", "");
        assertNull(tapAeps(dashboard));
        assertEquals(dashboard.getString(R.string.AepsNotApproved), lastMessage());
        firstBc().addProperty("errorCode", 12);
        assertNull(tapAeps(dashboard));
        assertEquals("Something went wrong!!", lastMessage());
        aeps().add("bcResponse", new JsonArray());
        assertNull(tapAeps(dashboard));
        assertEquals("BC Details is not found!!", lastMessage());
    }

    @Test
    public void loginSdkResultsOpenTheReceiptStatementAndBalanceScreensOrShowTheFailure() throws Exception {
        Dashboard_new dashboard = refreshedDashboard();
        aeps().addProperty("sdkType", 3);
        ShadowActivity.IntentForResult request = tapAeps(dashboard);

        transact(dashboard, request, "500", "Cash Withdrawal");
        Intent receipt = started(dashboard, AepsCashWithDrawlAtivity.class);
        // The typed amount comes back as a double, so 500 arrives as 500.0.
        assertEquals(500.0, receipt.getDoubleExtra("transAmount", 0), 0);
        transact(dashboard, request, "", "Mini Statement");
        assertTrue(((ArrayList<?>) started(dashboard, MiniStatementActivity.class).getSerializableExtra("MINI_STATEMENT")).contains("DR 500.00"));
        transact(dashboard, request, "", "Balance Enquiry");
        assertTrue(started(dashboard, AEPSBalanceActivity.class).hasExtra("balAmount"));

        // Cleared so the null check below sees only what the failed withdrawal started.
        shadowOf(dashboard).clearNextStartedActivities();
        transact(dashboard, request, "0", "Cash Withdrawal");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // An amount of 0 is refused with code 51, and Home shows the failure instead of a receipt.
        assertTrue(lastMessage().matches("51\\s+Invalid amount"));

        aeps().addProperty("sdkType", 5);
        transact(dashboard, tapAeps(dashboard), "", "Balance Enquiry");
        assertTrue(started(dashboard, AEPSBalanceActivity.class).hasExtra("balAmount"));
    }

    @Test
    public void moneyTransferOnboardsIntoTheFrameOrOpensThePipeScreenPerOperator() throws Exception {
        Dashboard_new dashboard = refreshedDashboard();
        tapTile(dashboard, "Money Transfer");
        // Without isDMTWithPipe, the tile puts DMRLogin into the frame container instead of
        // starting a screen.
        assertTrue(dashboard.getFragmentManager().findFragmentById(R.id.frame) instanceof DMRLogin);

        server.user("101").getAsJsonObject("login").addProperty("isDMTWithPipe", true);
        JsonArray operators = server.state().getAsJsonArray("operators");
        dashboard = refreshedDashboard();
        tapTile(dashboard, "Money Transfer");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // With pipe on and two matching operators, Home asks which one to use; item 1 opens
        // DMRLoginNew with the operator type and id checked below.
        assertEquals(2, picker.getListView().getAdapter().getCount());
        shadowOf(picker.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pipe = started(dashboard, DMRLoginNew.class);
        assertEquals(14, pipe.getIntExtra("OpType", -1));
        assertEquals("32", pipe.getStringExtra("OID"));

        // Removing operator index 3 leaves one match, which opens directly with OID 31; removing
        // index 2 as well leaves none, sent as OpType 0 and OID "0".
        operators.remove(3);
        dashboard = refreshedDashboard();
        tapTile(dashboard, "Money Transfer");
        assertEquals("31", started(dashboard, DMRLoginNew.class).getStringExtra("OID"));

        operators.remove(2);
        dashboard = refreshedDashboard();
        tapTile(dashboard, "Money Transfer");
        pipe = started(dashboard, DMRLoginNew.class);
        assertEquals(0, pipe.getIntExtra("OpType", -1));
        assertEquals("0", pipe.getStringExtra("OID"));
    }

    @Test
    public void panTileOpensTheApplicationWithItsIdOrTellsItFailed() throws Exception {
        Dashboard_new dashboard = refreshedDashboard();
        tapTile(dashboard, "PAN");
        Intent pan = started(dashboard, PanApplicationActivity.class);
        // The extras come from onboarding entry 24 and the login: PANID, outlet, user id and
        // email.
        assertEquals("PSA701", pan.getStringExtra("PANID"));
        assertEquals("701", pan.getStringExtra("outletId"));
        assertEquals("101", pan.getStringExtra("userId"));
        assertEquals("ravi@example.com", pan.getStringExtra("emailId"));

        // Without panid the tile starts nothing and shows the generic failure message.
        server.user("101").getAsJsonObject("onboarding").getAsJsonObject("24").remove("panid");
        tapTile(dashboard, "PAN");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Something went wrong!!", lastMessage());
    }
}
