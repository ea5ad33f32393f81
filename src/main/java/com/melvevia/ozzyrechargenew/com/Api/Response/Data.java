package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification: the payload of a push message and an entry of the notification list.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("isSeen")
    @Expose
    private Boolean isSeen;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSeen() {
        return isSeen;
    }
}
