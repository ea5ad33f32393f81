/*
 * Holds a KYC update reply as Gson maps it from JSON, each field filled from the key named in its
 * @SerializedName. The fields are public and have getters but no setters, so values come from the
 * parser or from direct assignment.
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Object.UserDox;

import java.util.List;

public class UpdateKycResponse {
    /**
     * Stays null when the reply has no "userDox" key, so callers must check it before iterating.
     */
    @SerializedName("userDox")
    @Expose
    public List<UserDox> userDox = null;
    @SerializedName("statuscode")
    @Expose
    public Integer statuscode;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("isVersionValid")
    @Expose
    public Boolean isVersionValid;
    @SerializedName("isAppValid")
    @Expose
    public Boolean isAppValid;
    @SerializedName("checkID")
    @Expose
    public Integer checkID;


    public List<UserDox> getUserDox() {
        return userDox;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getVersionValid() {
        return isVersionValid;
    }

    public Boolean getAppValid() {
        return isAppValid;
    }

    public Integer getCheckID() {
        return checkID;
    }
}
