/*
 * Wraps one Notification object; the getter returns whatever the setter last stored, or null
 * before that.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

public class NotificationResponse {

    private Notification Notification;

    public Notification getNotification(){
        return this.Notification;
    }

    public void setNotification(Notification Notification){
        this.Notification = Notification;
    }

}
