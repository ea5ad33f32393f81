/*
 * Gson target for the data object of the login answer: each JSON key maps one-to-one onto a
 * private field read through a getter, and with no setters the values come only from
 * deserialisation. UtilMethods parses this from the stored login JSON and copies the user, login
 * type, session and session id into the requests it builds.
 */
package com.melvevia.ozzyrechargenew.com.Login.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user and session of a LoginResponse.
 */
public class LoginData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("roleName")
    @Expose
    private String roleName;
    @SerializedName("roleID")
    @Expose
    private String roleID;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("loginTypeID")
    @Expose
    private String loginTypeID;
    /**
     * Both session and sessionID are copied into each request that UtilMethods.withLogin fills;
     * neither value is derived from the other.
     */
    @SerializedName("session")
    @Expose
    private String session;
    @SerializedName("sessionID")
    @Expose
    private String sessionID;
    @SerializedName("outletID")
    @Expose
    private String outletID;
    /**
     * Whether money transfer runs through the pipe-based DMT screens, as the server tells at login.
     */
    @SerializedName("isDMTWithPipe")
    @Expose
    private boolean isDMTWithPipe;

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getUserID() {
        return userID;
    }

    public String getLoginTypeID() {
        return loginTypeID;
    }

    public String getSession() {
        return session;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getOutletID() {
        return outletID;
    }

    /**
     * Gson leaves this primitive false when the key is absent from the login JSON.
     */
    public boolean getIsDMTWithPipe() {
        return isDMTWithPipe;
    }
}
