/*
 * Builds its request body one setter at a time. It repeats BasicRequest's login fields instead of
 * extending that class, and it types loginTypeID, userID and sessionID as int, so a caller holding
 * them as text must parse them first. Int fields left unset are serialized as 0, and String fields
 * left unset stay null. Gson writes all of these fields, together with a subclass's own, into one
 * flat JSON object.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the bids whose results are declared between fromDate and toDate ("dd MMM yyyy"), at
 * most topRows of them, for an op type and (when oid is not 0) one operator.
 */
public class BiddingResultDeclaredReportReq {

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
    /**
     * An int here, while BasicRequest keeps the same key as a string, so the two request kinds
     * send different JSON types for it.
     */
    @SerializedName("loginTypeID")
    @Expose
    private int loginTypeID;
    @SerializedName("userID")
    @Expose
    private int userID;
    @SerializedName("sessionID")
    @Expose
    private int sessionID;
    @SerializedName("session")
    @Expose
    private String session;
    /**
     * Plain text rather than a date type, so the caller must already have formatted it as day,
     * short month name and year, matching toDate.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * Caps how many rows the server returns; if setTopRows is never called, 0 is sent.
     */
    @SerializedName("topRows")
    @Expose
    private int topRows;
    @SerializedName("opTypeID")
    @Expose
    private int opTypeID;
    /**
     * Left at the int default of 0, the report is not narrowed to one operator.
     */
    @SerializedName("oid")
    @Expose
    private int oid;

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

    public void setLoginTypeID(int loginTypeID) {
        this.loginTypeID = loginTypeID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setSessionID(int sessionID) {
        this.sessionID = sessionID;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTopRows(int topRows) {
        this.topRows = topRows;
    }

    public void setOpTypeID(int opTypeID) {
        this.opTypeID = opTypeID;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }
}
