package com.melvevia.ozzyrechargenew.com.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeOpeningTest extends AppTest {

    private Dashboard_new open(String userID) throws Exception {
        signIn(userID);
        Dashboard_new dashboard = Robolectric.buildActivity(Dashboard_new.class).setup().get();
        settle();
        return dashboard;
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openingShowsUserTilesBannersNewsAndBadges() throws Exception {
        Dashboard_new dashboard = open("101");

        assertEquals("Ravi Kumar (Retailer)", text(dashboard, R.id.tv_userdetail));
        assertEquals("Recharge", text(dashboard, R.id.tv_headerTitle));
        RecyclerView tiles = dashboard.findViewById(R.id.rechargeRecyclerView);
        assertEquals(6, tiles.getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) dashboard.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) dashboard.findViewById(R.id.image_count)).getChildCount());
        assertTrue(shadowOf((WebView) dashboard.findViewById(R.id.News)).getLastLoadData().data.contains("2% cashback on DTH"));
        assertEquals("2", text(dashboard, R.id.badgesNotification1));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.badgesNotification2).getVisibility());
    }
}
