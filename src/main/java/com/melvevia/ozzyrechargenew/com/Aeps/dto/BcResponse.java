/*
 * Holds one entry of the bcResponse list in an onboarding reply, filled by Gson from the JSON key
 * named in each field's SerializedName. Expose marks every field, so it is also read by a Gson
 * built to honour only exposed fields. The class offers getters and no setters, so once Gson has
 * parsed it nothing in the class changes its values. A key missing from the reply leaves its
 * String field null.
 */
package com.melvevia.ozzyrechargenew.com.Aeps.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The business correspondent (BC) details the AEPS dashboard SDK signs in with. errorCode 0 means
 * the details are usable.
 */
public class BcResponse {

    /**
     * Declared as an int, so a reply without this key reads as 0, the value that marks the details
     * usable. A caller cannot tell a missing code from a real 0.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;
    @SerializedName("mobileno")
    @Expose
    private String mobileno;
    @SerializedName("secretKey")
    @Expose
    private String secretKey;
    @SerializedName("saltKey")
    @Expose
    private String saltKey;
    @SerializedName("bcid")
    @Expose
    private String bcid;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("cpid")
    @Expose
    private String cpid;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("aepsOutletId")
    @Expose
    private String aepsOutletId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public String getBcid() {
        return bcid;
    }

    public String getUserId() {
        return userId;
    }

    public String getCpid() {
        return cpid;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getAepsOutletId() {
        return aepsOutletId;
    }

    public String getPassword() {
        return password;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
