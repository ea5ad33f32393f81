/*
 * Tests bidding end to end. openBids taps the Bidding tile on user 101's dashboard, checks that
 * the started intent carries OpType 21, and builds BiddingReportScreen from that intent. bidForm
 * goes one step further: it clicks a row's Action button and builds DoBidScreen from the intent
 * that click starts. Tests edit the server's bids array before or between steps, then read user
 * 101's placedBids back to see what the app sent.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The open bids list and the bid form, from Home's Bidding tile, against the server replacement.
 */
public class BiddingTest extends AppTest {

    private BiddingReportScreen openBids() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        tapTile(dashboard, "Bidding");
        // Robolectric records started activities without launching them, so the screen is built by
        // hand from the recorded intent.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BiddingReportScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("21", intent.getStringExtra("OpType"));
        BiddingReportScreen screen = Robolectric.buildActivity(BiddingReportScreen.class, intent).setup().get();
        settle();
        return screen;
    }

    private static List<String> providers(BiddingReportScreen screen) {
        List<String> providers = new ArrayList<>();
        // Provider names in adapter order, after any filter the search has applied.
        for (View row : rows(screen.findViewById(R.id.rv_bidding))) {
            providers.add(text(row, R.id.tv_BidProvider));
        }
        return providers;
    }

    /** Opens the bid form from the Action button of the open bid of that provider. */
    private DoBidScreen bidForm(String provider) throws Exception {
        BiddingReportScreen screen = openBids();
        for (View row : rows(screen.findViewById(R.id.rv_bidding))) {
            if (text(row, R.id.tv_BidProvider).equals(provider)) {
                row.findViewById(R.id.btn_Action).performClick();
            }
        }
        // The form is built from the intent the Action click started, then settle waits for the
        // form's own server calls.
        DoBidScreen form = Robolectric.buildActivity(DoBidScreen.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        settle();
        return form;
    }

    private static EditText field(DoBidScreen form, int id) {
        return form.findViewById(id);
    }

    private JsonArray placedBids() {
        // Live JSON from the server's state for user 101, so a read after a submit shows what the
        // server recorded.
        return server.user("101").getAsJsonArray("placedBids");
    }

    private JsonObject bid(int index) {
        // Tests edit this object in place to change the bids the server answers with on later
        // calls.
        return server.state().getAsJsonArray("bids").get(index).getAsJsonObject();
    }

    @Test
    public void biddingTileListsOpenBidsAndSearchFiltersByProvider() throws Exception {
        BiddingReportScreen screen = openBids();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_mainLayout).getVisibility());
        assertEquals(List.of("Morning Draw", "Evening Draw"), providers(screen));

        ((SearchView) screen.findViewById(R.id.search_all)).setQuery("EVEN", false);
        assertEquals(List.of("Evening Draw"), providers(screen));
        ((SearchView) screen.findViewById(R.id.search_all)).setQuery("", false);
        assertEquals(2, providers(screen).size());
    }

    @Test
    public void searchPassesOverABidWithoutProvider() throws Exception {
        // Removing bidProvider makes that row show NA, and the search still filters the rows after
        // it.
        bid(0).remove("bidProvider");
        BiddingReportScreen screen = openBids();
        assertEquals(List.of("NA", "Evening Draw"), providers(screen));
        ((SearchView) screen.findViewById(R.id.search_all)).setQuery("even", false);
        assertEquals(List.of("Evening Draw"), providers(screen));
    }

    @Test
    public void noOpenBidsOrNoNetworkShowItsMessage() throws Exception {
        // One bid is expired and the other inactive, so no open bid is left and the main layout is
        // hidden.
        bid(0).addProperty("isExpired", true);
        bid(1).addProperty("isActive", false);
        BiddingReportScreen screen = openBids();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_mainLayout).getVisibility());
        assertEquals("No Bidding Report Found!!", lastMessage());

        setOffline();
        // A second screen is built after going offline, so it shows the network message instead of
        // a server answer.
        Robolectric.buildActivity(BiddingReportScreen.class, new Intent().putExtra("OpType", "21")).setup();
        settle();
        assertEquals(screen.getString(R.string.err_msg_network), lastMessage());
    }

    @Test
    public void placingABidRecordsItForTheUserAndClearsTheCustomer() throws Exception {
        DoBidScreen form = bidForm("Evening Draw");
        Spinner numbers = form.findViewById(R.id.spin_number);
        // Eleven numbers, 10 through 20. The amount field is filled from the bid, and the last
        // test shows it stays empty without sumOfBiddingAmount.
        assertEquals(11, numbers.getAdapter().getCount());
        assertEquals(10, numbers.getAdapter().getItem(0));
        assertEquals(20, numbers.getAdapter().getItem(10));
        assertEquals("20", field(form, R.id.et_biding_amount).getText().toString());

        // Position 3 in the list 10 to 20 is 13, the bidNumber checked below; settle lets the
        // selection listener run.
        numbers.setSelection(3);
        settle();
        field(form, R.id.et_customerName).setText("Leela");
        field(form, R.id.et_customerMobile).setText("9833333333");
        form.findViewById(R.id.btn_submit).performClick();
        settle();

        JsonObject placed = placedBids().get(placedBids().size() - 1).getAsJsonObject();
        assertEquals(2, placed.get("bidId").getAsInt());
        assertEquals(13, placed.get("bidNumber").getAsInt());
        assertEquals("Leela", placed.get("customerName").getAsString());
        assertTrue(lastMessage().startsWith("Bid placed, TID"));
        // After a successful bid the customer fields are cleared but the amount is kept for the
        // next bid.
        assertEquals("", field(form, R.id.et_customerName).getText().toString());
        assertEquals("", field(form, R.id.et_customerMobile).getText().toString());
        assertEquals("20", field(form, R.id.et_biding_amount).getText().toString());
    }

    @Test
    public void serverRefusesAClosedBidOrANumberOutsideItsRange() throws Exception {
        DoBidScreen form = bidForm("Morning Draw");
        field(form, R.id.et_customerName).setText("Leela");
        field(form, R.id.et_customerMobile).setText("9833333333");
        int placed = placedBids().size();

        // maxBidValue is lowered after the form has loaded, so position 9 is still offered by the
        // spinner but fails the server's range check.
        bid(0).addProperty("maxBidValue", 5);
        ((Spinner) form.findViewById(R.id.spin_number)).setSelection(9);
        settle();
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Bid number must be between 0 and 5", lastMessage());

        // Now expired: the closed message wins, no bid is recorded, and the form keeps what was
        // typed.
        bid(0).addProperty("isExpired", true);
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Bidding is closed for Morning Draw", lastMessage());
        assertEquals(placed, placedBids().size());
        assertEquals("Leela", field(form, R.id.et_customerName).getText().toString());
    }

    @Test
    public void formStopsAtTheFirstEmptyFieldInScreenOrderAndSendsNothing() throws Exception {
        DoBidScreen form = bidForm("Morning Draw");
        int placed = placedBids().size();
        // A lone space counts as empty.
        field(form, R.id.et_biding_amount).setText(" ");
        form.findViewById(R.id.btn_submit).performClick();
        // Only the first empty field gets an error; fields after it are not checked until it is
        // filled.
        assertEquals("Should not be empty!!", field(form, R.id.et_biding_amount).getError().toString());
        assertNull(field(form, R.id.et_customerName).getError());

        field(form, R.id.et_biding_amount).setText("10");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Should not be empty!!", field(form, R.id.et_customerName).getError().toString());
        assertNull(field(form, R.id.et_customerMobile).getError());

        field(form, R.id.et_customerName).setText("Leela");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Should not be empty!!", field(form, R.id.et_customerMobile).getError().toString());
        // settle runs before counting, so a call started by any of the clicks would already be
        // recorded.
        settle();
        assertEquals(placed, placedBids().size());
    }

    @Test
    public void aBidWithoutItsSumLeavesTheAmountEmptyAndTheFormStopsThere() throws Exception {
        bid(1).remove("sumOfBiddingAmount");
        DoBidScreen form = bidForm("Evening Draw");
        assertEquals("", field(form, R.id.et_biding_amount).getText().toString());
        field(form, R.id.et_customerName).setText("Leela");
        field(form, R.id.et_customerMobile).setText("9833333333");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Should not be empty!!", field(form, R.id.et_biding_amount).getError().toString());
    }
}
