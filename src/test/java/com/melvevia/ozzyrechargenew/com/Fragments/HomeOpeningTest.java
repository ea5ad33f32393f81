/*
 * Robolectric tests of the Home screen inside Dashboard_new, each opening the dashboard for a
 * seeded user ID through AppTest's openDashboard. A test first shapes the server state held by
 * AppTest (notification lists, op types per role), then opens the dashboard and checks views,
 * toasts and the preference cache. The same user is sometimes opened twice: the first open fills
 * the cache, and the second shows whether Home reads the cache or fresh data. After a click,
 * settle() has to run before any result is checked.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;

import org.junit.Test;

import java.util.Arrays;

/**
 * Home inside Dashboard_new: what it shows on opening and on its refresh button.
 */
public class HomeOpeningTest extends AppTest {

    /**
     * Replaces the user's "notifications" array with `unread` unseen entries whose ids run 0 to
     * unread-1; unread 0 stores an empty array, which hides the badges.
     */
    private void notifications(String userID, int unread) {
        JsonArray notifications = new JsonArray();
        for (int i = 0; i < unread; i++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("id", i);
            notification.addProperty("title", "n" + i);
            notification.addProperty("isSeen", false);
            notifications.add(notification);
        }
        server.user(userID).add("notifications", notifications);
    }

    /**
     * The preferences file where Home caches balance, number list, wallet types and op types;
     * tests read it directly to see what was stored.
     */
    private SharedPreferences appPref() {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    @Test
    public void openingShowsUserTilesBannersNewsAndBadges() throws Exception {
        Dashboard_new dashboard = openDashboard("101");

        // User 101 is the seeded retailer: name and role in the header, six service tiles, three
        // banners, the news text and two unseen notifications.
        assertEquals("Ravi Kumar (Retailer)", text(dashboard, R.id.tv_userdetail));
        assertEquals("Recharge", text(dashboard, R.id.tv_headerTitle));
        assertEquals(Arrays.asList("Prepaid", "DTH", "Money Transfer", "Bidding", "AEPS", "PAN"), tileNames(dashboard));
        // Three banners in the pager, and one indicator dot per banner in image_count.
        assertEquals(3, ((ViewPager) dashboard.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) dashboard.findViewById(R.id.image_count)).getChildCount());
        assertTrue(shadowOf((WebView) dashboard.findViewById(R.id.News)).getLastLoadData().data.contains("2% cashback on DTH"));
        // Both badges show the same unseen count: "2" for the seeded user.
        assertEquals("2", text(dashboard, R.id.badgesNotification1));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.badgesNotification2).getVisibility());
    }

    @Test
    public void eachRoleGetsItsTileSet() throws Exception {
        // Users 102 and 104 get report tiles with different sets, and 103 gets no service list,
        // only the fosMsg text.
        Dashboard_new retailerReports = openDashboard("102");
        assertEquals("Reports", text(retailerReports, R.id.tv_headerTitle));
        assertEquals(Arrays.asList("Payment Request", "Recharge History", "Commission"), tileNames(retailerReports));

        Dashboard_new otherReports = openDashboard("104");
        assertEquals("Reports", text(otherReports, R.id.tv_headerTitle));
        assertEquals(Arrays.asList("Payment Request", "Create User", "Users", "QR Bank"), tileNames(otherReports));

        Dashboard_new fos = openDashboard("103");
        assertEquals(View.VISIBLE, fos.findViewById(R.id.fosMsg).getVisibility());
        assertEquals(View.GONE, fos.findViewById(R.id.rechargeRecyclerView).getVisibility());
    }

    @Test
    public void badgeShowsCountUpTo99ThenCapsAndHidesAtZero() throws Exception {
        // 150 unread is above the cap, so it shows "99+"; exactly 99 still shows the plain number.
        notifications("101", 150);
        notifications("102", 99);
        assertEquals("99+", text(openDashboard("101"), R.id.badgesNotification2));
        assertEquals("99", text(openDashboard("102"), R.id.badgesNotification1));
        // User 104 has no notifications seeded here, so both badges are hidden, not shown as "0".
        Dashboard_new none = openDashboard("104");
        assertEquals(View.GONE, none.findViewById(R.id.badgesNotification1).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.badgesNotification2).getVisibility());
    }

    @Test
    public void cachedTilesAndNewsShowWithoutNetwork() throws Exception {
        // The online open fills the cache; the offline open must then draw all six tiles and the
        // news from that cache, while still reporting the network error.
        openDashboard("101");
        setOffline();
        Dashboard_new offline = openDashboard("101");

        assertEquals(6, tileNames(offline).size());
        assertTrue(shadowOf((WebView) offline.findViewById(R.id.News)).getLastLoadData().data.contains("2% cashback on DTH"));
        assertEquals(offline.getString(R.string.err_msg_network), lastMessage());
    }

    @Test
    public void hostHandsFreshOpTypesToHomeOverTheCachedOnes() throws Exception {
        // The first open caches a list that includes Prepaid. Removing Prepaid on the server
        // before the second open shows that the host's fresh op types win over the cached ones:
        // five tiles.
        openDashboard("101");
        server.state().getAsJsonObject("opTypesByRole").getAsJsonArray("3").remove(0);
        assertEquals(Arrays.asList("DTH", "Money Transfer", "Bidding", "AEPS", "PAN"), tileNames(openDashboard("101")));
    }

    @Test
    public void refreshSpinsAndReloadsAndCachesEverything() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        // Opening alone stores no balance; only the refresh button writes it.
        assertNull(appPref().getString(ApplicationConstant.INSTANCE.balancePref, null));
        server.state().getAsJsonObject("opTypesByRole").getAsJsonArray("3").remove(0);

        View refresh = dashboard.findViewById(R.id.refreshOperator);
        // The refresh icon animates while the request runs (checked before settle) and stops once
        // every reload has finished.
        refresh.performClick();
        assertNotNull(refresh.getAnimation());
        settle();

        assertNull(refresh.getAnimation());
        assertTrue(appPref().getString(ApplicationConstant.INSTANCE.balancePref, "").contains("1520.5"));
        assertTrue(appPref().getString(ApplicationConstant.INSTANCE.numberListPref, "").contains("DMT Pipe 1"));
        assertTrue(appPref().getString(ApplicationConstant.INSTANCE.walletTypePref, "").contains("Utility Wallet"));
        // The cached op types are overwritten with the server list that no longer has Prepaid, and
        // the tiles on screen update without reopening.
        assertTrue(!appPref().getString(ApplicationConstant.INSTANCE.opTypesPref, "").contains("Prepaid"));
        assertEquals(Arrays.asList("DTH", "Money Transfer", "Bidding", "AEPS", "PAN"), tileNames(dashboard));
    }

    @Test
    public void refreshOfflineShowsTheNetworkError() throws Exception {
        // Offline, the refresh must still stop its spinner and report the network error.
        Dashboard_new dashboard = openDashboard("101");
        setOffline();
        dashboard.findViewById(R.id.refreshOperator).performClick();
        settle();
        assertNull(dashboard.findViewById(R.id.refreshOperator).getAnimation());
        assertEquals(dashboard.getString(R.string.err_msg_network), lastMessage());
    }
}
