/*
 * Checks the push path into an open Home screen in a single test. A push payload is saved to
 * preferences, and Home fetches the unseen count again from the server, so its badge moves from 2
 * to 3. A new FCM token is kept where UtilMethods reads it back.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.AppTest;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.Notification.PushMessageService;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomePushTest extends AppTest {

    @Test
    public void pushMessageStoresThePayloadAndHomeRefetchesItsBadge() throws Exception {
        Dashboard_new dashboard = openDashboard("101");
        assertEquals("2", text(dashboard, R.id.badgesNotification1));
        // The notification is added on the server first, so when Home refetches it counts 3 unseen
        // rather than trusting the push alone.
        JsonObject notification = new JsonObject();
        notification.addProperty("id", 4);
        notification.addProperty("title", "Result");
        notification.addProperty("message", "Noon draw result is 7");
        notification.addProperty("isSeen", false);
        server.user("101").getAsJsonArray("notifications").add(notification);

        // Building the service through Robolectric runs its onCreate, as the system would before
        // delivering a message.
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        // The payload nests the notification JSON under Notification.Data; JsonObject.toString
        // yields that JSON text.
        service.onMessageReceived(new RemoteMessage.Builder("server@fcm.googleapis.com")
                .addData("payload", "{\"Notification\":{\"Data\":" + notification + "}}").build());
        service.onNewToken("token-1");
        // Lets the refetch triggered by the push finish before the badge is read.
        settle();

        assertEquals("3", text(dashboard, R.id.badgesNotification1));
        assertTrue(context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.prefNotificationPref, "").contains("Noon draw result is 7"));
        assertEquals("token-1", UtilMethods.INSTANCE.getFCMRegKey(dashboard));
    }
}
