package com.melvevia.ozzyrechargenew.com.Aeps.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

import java.util.List;

/**
 * The server's onboarding answer for an op type: the AEPS SDK to use with its BC or outlet
 * details, or the PAN application id.
 */
public class OnboardingResponse extends BasicResponse {

    @SerializedName("sdkType")
    @Expose
    private int sdkType;
    @SerializedName("bcResponse")
    @Expose
    private List<BcResponse> bcResponse = null;
    @SerializedName("sdkDetail")
    @Expose
    private SdkDetails sdkDetail;
    @SerializedName("panid")
    @Expose
    private String panid;
    @SerializedName("emailID")
    @Expose
    private String emailID;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    public int getSdkType() {
        return sdkType;
    }

    public List<BcResponse> getBcResponse() {
        return bcResponse;
    }

    public SdkDetails getSdkDetail() {
        return sdkDetail;
    }

    public String getPanid() {
        return panid;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
