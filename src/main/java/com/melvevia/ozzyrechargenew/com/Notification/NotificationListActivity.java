/*
 * Shows the user's notifications as two-line list rows, then reports how many were marked read.
 * onCreate asks UtilMethods for the list. When it arrives, the rows are built and shown, and only
 * then does markRead ask the server to mark the unread ones. That answer sets the activity result
 * the caller receives when the screen closes.
 */
package com.melvevia.ozzyrechargenew.com.Notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.ozzyrechargenew.com.Api.Response.Data;
import com.melvevia.ozzyrechargenew.com.Api.Response.NotificationListResponse;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's notifications (unread ones marked with a dot) and then marks the unread ones
 * read on the server. The result is RESULT_OK with "Notification_Count", the number it marked.
 */
public class NotificationListActivity extends AppCompatActivity {

    private ListView notificationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        notificationList = findViewById(R.id.notificationList);

        UtilMethods.INSTANCE.GetNotificationList(this, new UtilMethods.ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                List<String> rows = new ArrayList<>();
                for (Data data : ((NotificationListResponse) object).getNotifications()) {
                    // An unseen entry with title "Offer" and message "10% off" becomes "●
                    // Offer\n10% off", and a seen one drops the dot; a null seen flag counts as
                    // unseen.
                    rows.add((Boolean.TRUE.equals(data.getSeen()) ? "" : "● ") + data.getTitle() + "\n" + data.getMessage());
                }
                notificationList.setAdapter(new ArrayAdapter<>(NotificationListActivity.this, android.R.layout.simple_list_item_1, rows));
                // Called only after the rows are built, so the dots show the state from before
                // this visit's marking.
                markRead();
            }
        });
    }

    private void markRead() {
        UtilMethods.INSTANCE.MarkNotificationsRead(this, new UtilMethods.ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                int marked = ((NotificationListResponse) object).getNotifications().size();
                // The result is set only when the mark-read answer succeeds; until then the
                // activity keeps whatever result it had.
                setResult(Activity.RESULT_OK, new Intent().putExtra("Notification_Count", marked));
            }
        });
    }
}
