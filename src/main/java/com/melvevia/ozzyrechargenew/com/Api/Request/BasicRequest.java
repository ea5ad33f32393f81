/*
 * Holds the login and device fields shared by request bodies, which Gson serializes under the
 * SerializedName keys. The class has setters but no getters, so these values reach the server only
 * through serialization. Every field is a String, ids included.
 */
package com.melvevia.ozzyrechargenew.com.Api.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login and device values every server call carries. The server answers for the user and
 * session named here.
 */
public class BasicRequest {

    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("loginTypeID")
    @Expose
    private String loginTypeID;
    @SerializedName("appid")
    @Expose
    private String appid;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("regKey")
    @Expose
    private String regKey;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("serialNo")
    @Expose
    private String serialNo;
    @SerializedName("sessionID")
    @Expose
    private String sessionID;
    @SerializedName("session")
    @Expose
    private String session;

    /**
     * Subclasses such as OnboardingRequest and OpenBidReq call this constructor implicitly and set
     * only their own fields. The shared fields therefore stay null until the setters below fill
     * them.
     */
    public BasicRequest() {
    }

    /**
     * Fills all nine shared fields in one call. The parameters follow the field order, so a
     * swapped argument compiles silently because every parameter is a String.
     */
    public BasicRequest(String userID, String loginTypeID, String appid, String imei, String regKey, String version, String serialNo, String sessionID, String session) {
        this.userID = userID;
        this.loginTypeID = loginTypeID;
        this.appid = appid;
        this.imei = imei;
        this.regKey = regKey;
        this.version = version;
        this.serialNo = serialNo;
        this.sessionID = sessionID;
        this.session = session;
    }

    /**
     * Each setter overwrites one field. Calling one twice keeps only the last value, and passing
     * null leaves that field unset again.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setLoginTypeID(String loginTypeID) {
        this.loginTypeID = loginTypeID;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setRegKey(String regKey) {
        this.regKey = regKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
