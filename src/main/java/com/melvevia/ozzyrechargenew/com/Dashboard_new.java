/*
 * Builds the start screen in this order: the toolbar, then Home committed into R.id.frame, then,
 * only when a network is available, a GetOpTypes call whose success result goes to
 * mRefreshCallBack. The pending transaction is executed before that call starts, so Home's
 * lifecycle has already run by then. mRefreshCallBack must be set before the reply arrives, or the
 * success callback hits a null reference. Back pops the platform fragment back stack before it
 * leaves the screen, and the options menu opens the two bidding report screens.
 */
package com.melvevia.ozzyrechargenew.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.ozzyrechargenew.com.BiddingReport.UI.BiddingResultDeclaredReportScreen;
import com.melvevia.ozzyrechargenew.com.BiddingReport.UI.GetBidReportScreen;
import com.melvevia.ozzyrechargenew.com.Fragments.Home;
import com.melvevia.ozzyrechargenew.com.Util.RefreshCallBack;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

/**
 * The start screen: shows Home in its frame and hands it the op types fetched on opening. Its
 * menu opens the two bidding reports.
 */
public class Dashboard_new extends AppCompatActivity {

    /**
     * Item ids passed to menu.add and matched in onOptionsItemSelected. They only need to differ
     * from each other and from any other item in the menu.
     */
    private static final int MENU_BID_REPORT = 1, MENU_BID_RESULT_REPORT = 2;

    /**
     * Public so another component can register to receive the op types. It is null until that
     * happens.
     */
    public RefreshCallBack mRefreshCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        getFragmentManager().beginTransaction().replace(R.id.frame, new Home()).commit();
        // Runs the commit now rather than on a later pass of the main loop, so Home is attached
        // before the network call below begins.
        getFragmentManager().executePendingTransactions();

        // When offline, no request is made, and onCreate never calls mRefreshCallBack.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            UtilMethods.INSTANCE.GetOpTypes(this, null, new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object object) {
                    mRefreshCallBack.onRefresh(object);
                }
            }, null);
        }
    }

    /**
     * Back first returns from a screen Home put in the frame (its platform fragment back stack).
     */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when the stack is empty, and only then does Back
        // fall through and finish the activity.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_BID_REPORT, Menu.NONE, "Bid Report");
        menu.add(Menu.NONE, MENU_BID_RESULT_REPORT, Menu.NONE, "Bid Result Report");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the ids given in onCreateOptionsMenu. Returning true marks the tap as handled,
        // so the superclass never sees it.
        if (item.getItemId() == MENU_BID_REPORT) {
            startActivity(new Intent(this, GetBidReportScreen.class));
            return true;
        } else if (item.getItemId() == MENU_BID_RESULT_REPORT) {
            startActivity(new Intent(this, BiddingResultDeclaredReportScreen.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
