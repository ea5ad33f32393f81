package com.melvevia.ozzyrechargenew.com.Notification;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.Api.Response.NotificationResponse;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.FragmentActivityMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the app's push messages: stores the notification, tells Home to refetch its badge and
 * read it; keeps the push registration key the server calls send.
 */
public class PushMessageService extends FirebaseMessagingService {

    /**
     * The message's data carries a NotificationResponse as JSON text under "payload".
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationResponse response = new Gson().fromJson(remoteMessage.getData().get("payload"), NotificationResponse.class);
        if (response != null && response.getNotification() != null) {
            getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                    .putString(ApplicationConstant.INSTANCE.prefNotificationPref, new Gson().toJson(response.getNotification().getData()))
                    .apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("New_Notification_Detect"));
        EventBus.getDefault().post(new FragmentActivityMessage("Notification", "push"));
    }

    @Override
    public void onNewToken(String token) {
        getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .putString(ApplicationConstant.INSTANCE.regKeyPref, token).apply();
    }
}
