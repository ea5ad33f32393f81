/*
 * Base class for the Robolectric tests. Before each test a new ApiServer starts and
 * ApplicationConstant.INSTANCE.baseUrl points at it; after each test, every dashboard the test
 * opened is destroyed and the server is shut down. Helpers sign a user in by storing the server's
 * login JSON in the login preferences, open Dashboard_new, read texts, bind RecyclerView rows, tap
 * tiles and find the last SweetAlertDialog message. settle must follow any action that can start a
 * server call, because those calls run on the OkHttp dispatcher, off the main thread.
 */
package com.melvevia.ozzyrechargenew.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.melvevia.ozzyrechargenew.com.Util.ApiClient;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each test against a fresh server replacement, with a user signed in as the login screen
 * would leave it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new instance for each test; subclasses edit its JSON state to shape the answers the app
     * gets.
     */
    protected ApiServer server;
    /**
     * Controllers of every dashboard opened in this test, in order; openDashboard returns the
     * newest one, and stopServer destroys them all.
     */
    private final List<ActivityController<Dashboard_new>> dashboards = new ArrayList<>();
    protected final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        ApplicationConstant.INSTANCE.baseUrl = server.url();
    }

    /** Closes the dashboards the test opened (so no Home outlives it), then the server. */
    @After
    public void stopServer() throws Exception {
        for (ActivityController<Dashboard_new> dashboard : dashboards) {
            // pause, stop, then destroy: the lifecycle order back out of the resumed state that
            // setup left.
            dashboard.pause().stop().destroy();
        }
        server.shutdown();
    }

    protected void signIn(String userID) {
        // commit writes synchronously, so the login is stored before the next screen reads the
        // preferences.
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.LoginPref, server.loginJson(userID)).commit();
    }

    /** Signs in as userID and opens the dashboard, as a user starts the app. */
    protected Dashboard_new openDashboard(String userID) throws Exception {
        signIn(userID);
        // setup runs create through resume and makes the activity visible; settle then waits for
        // the calls it started.
        dashboards.add(Robolectric.buildActivity(Dashboard_new.class).setup());
        settle();
        return dashboards.get(dashboards.size() - 1).get();
    }

    protected void setOffline() {
        // A null active network makes connectivity lookups report offline for the rest of the
        // test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of list, each bound as the list binds it. */
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // The adapter null check sits in the loop condition, so a list without an adapter yields
        // no rows. Each row gets a new holder created as view type 0, whatever type the adapter
        // would report, and is detached from the list's own layout.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<View> tiles(Activity dashboard) {
        return rows(dashboard.findViewById(R.id.rechargeRecyclerView));
    }

    protected static List<String> tileNames(Activity dashboard) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles(dashboard)) {
            names.add(text(tile, R.id.tv_name));
        }
        return names;
    }

    /** Taps the tile named name, as a user does. */
    protected void tapTile(Activity dashboard, String name) throws InterruptedException {
        for (View tile : tiles(dashboard)) {
            // The first tile whose tv_name matches exactly is clicked; if none matches, fail
            // reports the names that are present.
            if (text(tile, R.id.tv_name).equals(name)) {
                tile.performClick();
                settle();
                return;
            }
        }
        fail("no tile " + name + " in " + tileNames(dashboard));
    }

    /** Runs the main thread until no server call is running and nothing is left to do. */
    protected void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // At most 1000 rounds with a 10 ms sleep each, about ten seconds before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0) {
                // The looper runs again after the count reaches zero, because a finished call's
                // callback, posted to the main thread, may start another call; the wait ends only
                // after two zero readings in a row.
                shadowOf(Looper.getMainLooper()).idle();
                if (client.dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        fail("server calls did not finish");
    }

    /** The text of the last message dialog shown, or null. */
    protected static String lastMessage() {
        // Walks the shown dialogs newest first and skips any that are not SweetAlertDialog;
        // returns null if none is found.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof SweetAlertDialog) {
                return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
            }
        }
        return null;
    }
}
