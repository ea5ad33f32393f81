package com.melvevia.ozzyrechargenew.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.melvevia.ozzyrechargenew.com.Util.ApiClient;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.OkHttpClient;

/**
 * Runs each test against a fresh server replacement, with a user signed in as the login screen
 * would leave it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    protected final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        ApplicationConstant.INSTANCE.baseUrl = server.url();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void signIn(String userID) {
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.LoginPref, server.loginJson(userID)).commit();
    }

    protected void storeLogin(String json) {
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.LoginPref, json).commit();
    }

    /** Runs the main thread until no server call is running and nothing is left to do. */
    protected void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (client.dispatcher().runningCallsCount() == 0) {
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
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof SweetAlertDialog) {
                return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
            }
        }
        return null;
    }
}
