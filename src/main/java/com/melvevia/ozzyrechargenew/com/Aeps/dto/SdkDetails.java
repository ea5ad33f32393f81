/*
 * Carries the sdkDetail object of an onboarding reply, filled by Gson from the keys in each
 * SerializedName, with getters only. The ids stay strings, so a caller that needs numbers must
 * parse them itself.
 */
package com.melvevia.ozzyrechargenew.com.Aeps.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The outlet credentials the AEPS login SDK signs in with. Both ids arrive as numeric text.
 */
public class SdkDetails {

    @SerializedName("apiOutletID")
    @Expose
    private String apiOutletID;
    @SerializedName("apiPartnerID")
    @Expose
    private String apiPartnerID;
    @SerializedName("apiOutletPassword")
    @Expose
    private String apiOutletPassword;
    @SerializedName("apiOutletMob")
    @Expose
    private String apiOutletMob;

    public String getApiOutletID() {
        return apiOutletID;
    }

    public String getApiPartnerID() {
        return apiPartnerID;
    }

    public String getApiOutletPassword() {
        return apiOutletPassword;
    }

    public String getApiOutletMob() {
        return apiOutletMob;
    }
}
