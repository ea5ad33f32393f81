package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's notifications; after marking them read, the ones that were marked.
 */
public class NotificationListResponse extends BasicResponse {

    @SerializedName("notifications")
    @Expose
    private List<Data> notifications = null;

    public List<Data> getNotifications() {
        return notifications;
    }
}
