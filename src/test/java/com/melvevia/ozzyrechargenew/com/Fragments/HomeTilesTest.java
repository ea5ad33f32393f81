/*
 * Robolectric tests of what Home does when its tiles and buttons are tapped. Home sits in the
 * R.id.frame container of Dashboard_new. A tile either swaps a fragment into that frame or starts
 * an activity. openStarted takes the next started intent, checks that the manifest declares its
 * target, and launches it to check its toolbar. Further tests cover the notification list round
 * trip, which is started for a result and lowers the badge, and the logout confirmation dialog.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.melvevia.ozzyrechargenew.com.Activities.PaymentRequest;
import com.melvevia.ozzyrechargenew.com.Activities.RechargeFragment;
import com.melvevia.ozzyrechargenew.com.Activities.RechargeProviderActivity;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.Notification.NotificationListActivity;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Home's tiles open their screens; the notification buttons open the list and the badge follows.
 */
public class HomeTilesTest extends AppTest {

    /**
     * Looks in the framework FragmentManager, not the support one. The result is null if the frame
     * is empty, and the cast throws if another fragment type holds it.
     */
    private static Home home(Dashboard_new dashboard) {
        return (Home) dashboard.getFragmentManager().findFragmentById(R.id.frame);
    }

    /** Opens the screen Home started last and checks it is declared and shows its label. */
    private static Activity openStarted(Dashboard_new dashboard, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from Robolectric's record, so each call checks
        // a new start; if nothing was started, the next line throws.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // A non-null resolve means the target activity is declared in the manifest.
        assertNotNull(dashboard.getPackageManager().resolveActivity(intent, 0));
        // setup() runs create, start and resume, so the screen's toolbar is built.
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        assertEquals(screen.getTitle(), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        return screen;
    }

    @Test
    public void prepaidTileShowsTheRechargeFormInTheFrameAndBackReturnsHome() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        tapTile(dashboard, "Prepaid");
        // Prepaid is not a separate activity: the recharge form replaces Home in the same frame,
        // so back pops it and Home returns without the dashboard finishing.
        assertTrue(dashboard.getFragmentManager().findFragmentById(R.id.frame) instanceof RechargeFragment);

        dashboard.onBackPressed();
        settle();
        assertNotNull(home(dashboard));
        assertTrue(tileNames(dashboard).contains("Prepaid"));
        assertTrue(!dashboard.isFinishing());
    }

    @Test
    public void activeServiceAndReportTilesOpenTheirScreensWithTheirExtras() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        tapTile(dashboard, "DTH");
        // DTH opens RechargeProviderActivity with from "dth" and fromId 3.
        Activity dth = openStarted(dashboard, RechargeProviderActivity.class);
        assertEquals("dth", dth.getIntent().getStringExtra("from"));
        assertEquals(3, dth.getIntent().getIntExtra("fromId", 0));

        Dashboard_new reports = openDashboard("102");
        tapTile(reports, "Payment Request");
        openStarted(reports, PaymentRequest.class);
    }

    @Test
    public void serviceNotActiveInTheCachedOpTypesIsNotAuthorized() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        // Op type 2 is not active in the cache written at opening, so nothing is started and the
        // NotAuthorized message is shown instead.
        home(dashboard).openNewScreen(2, "Postpaid");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.NotAuthorized), lastMessage());
    }

    @Test
    public void everyScreenHomeNamesIsDeclaredAndOpens() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        // Service op types, each expected to open RechargeProviderActivity with fromId equal to
        // the id.
        int[] services = {3, 4, 5, 6, 16, 17, 25, 26, 27, 28, 29, 38, 39, 43, 46, 47, 48};
        // the cache Home checks services against, with every one of them active
        StringBuilder all = new StringBuilder("{\"statuscode\":1,\"data\":{\"assignedOpTypes\":[");
        for (int id : services) {
            all.append("{\"opTypeID\":").append(id).append(",\"isActive\":true},");
        }
        // commit() writes synchronously, so Home sees the all-active cache on the very next
        // openNewScreen call.
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.opTypesPref, all.append("]}}").toString()).commit();
        for (int id : services) {
            home(dashboard).openNewScreen(id, "");
            assertEquals(id, openStarted(dashboard, RechargeProviderActivity.class).getIntent().getIntExtra("fromId", 0));
        }
        // Screen ids outside the service list open different activities. peekNextStartedActivity
        // leaves the intent queued, so openStarted still consumes that same intent after its class
        // is read here.
        for (int id : new int[]{100, 101, 102, 103, 104, 105, 107, 108, 109, 111, 112, 113, 114, 115, 116, 117}) {
            home(dashboard).openNewScreen(id, "");
            Intent intent = shadowOf(dashboard).peekNextStartedActivity();
            openStarted(dashboard, (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()));
        }
    }

    @Test
    public void notificationListMarksUnreadReadAndTheBadgeDropsByThatNumber() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        assertEquals("2", text(dashboard, R.id.badgesNotification1));
        dashboard.findViewById(R.id.btnNotification2).performClick();
        // The notification button starts the list for a result, so the intent is taken from the
        // for-result record.
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(NotificationListActivity.class.getName(), request.intent.getComponent().getClassName());

        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, request.intent).setup().get();
        settle();
        // The list shows all three notifications, seen or not, and opening it marks every one seen
        // on the server.
        assertEquals(3, ((ListView) list.findViewById(R.id.notificationList)).getAdapter().getCount());
        for (JsonElement notification : server.user("101").getAsJsonArray("notifications")) {
            assertTrue(notification.getAsJsonObject().get("isSeen").getAsBoolean());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Notification_Count is the number just marked read (2); fed back to the dashboard it
        // lowers the badge from 2 to 0, which hides it.
        assertEquals(2, shadowOf(list).getResultIntent().getIntExtra("Notification_Count", 0));

        shadowOf(dashboard).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.GONE, dashboard.findViewById(R.id.badgesNotification1).getVisibility());
    }

    @Test
    public void logoutFromHomeDropsTheStoredLoginAndCancellingKeepsIt() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        dashboard.findViewById(R.id.ll_logout).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Cancel turns the dialog into its "Cancelled!" state; the confirm that follows only
        // closes it, so the stored login stays.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertEquals("Cancelled!", dialog.getTitleText());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
        assertTrue(!UtilMethods.INSTANCE.getLoginPref(dashboard).isEmpty());
        assertTrue(!dashboard.isFinishing());

        dashboard.findViewById(R.id.ll_logout).performClick();
        dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // This time confirm is tapped twice on the fresh dialog; after that the login preference
        // is empty and the dashboard finishes.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
        assertEquals("", UtilMethods.INSTANCE.getLoginPref(dashboard));
        assertTrue(dashboard.isFinishing());
    }
}
