/*
 * Adds to BasicResponse one report object read from the biddingResultDeclaredReport key. It is a
 * single object rather than a list, and null when the key is absent.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

public class BiddingResultDeclaredRsponse extends BasicResponse {

    @SerializedName("biddingResultDeclaredReport")
    @Expose
    private BiddingResultDeclaredReport biddingResultDeclaredReport;

    public BiddingResultDeclaredReport getBiddingResultDeclaredReport() {
        return biddingResultDeclaredReport;
    }
}
