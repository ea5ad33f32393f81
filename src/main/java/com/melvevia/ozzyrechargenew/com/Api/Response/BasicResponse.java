package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status every server reply carries: statuscode 1 is success, any other value a failure
 * whose text is in msg.
 */
public class BasicResponse {

    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getStatuscode() {
        return statuscode;
    }

    public String getMsg() {
        return msg;
    }
}
