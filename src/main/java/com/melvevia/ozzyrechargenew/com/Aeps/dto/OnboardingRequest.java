package com.melvevia.ozzyrechargenew.com.Aeps.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;

/**
 * Asks the server to onboard the user for the operator oid (its op type tells the service).
 */
public class OnboardingRequest extends BasicRequest {

    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("oid")
    @Expose
    private String oid;
    @SerializedName("forWhat")
    @Expose
    private String forWhat;

    public OnboardingRequest(String otp, String oid, String forWhat) {
        this.otp = otp;
        this.oid = oid;
        this.forWhat = forWhat;
    }
}
