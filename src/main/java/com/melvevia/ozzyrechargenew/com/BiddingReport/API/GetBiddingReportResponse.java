/*
 * Adds to BasicResponse the list under the getBiddingReport key, which is null when absent. The
 * getter doubles its get prefix because it mirrors the field name.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

import java.util.List;

public class GetBiddingReportResponse extends BasicResponse {

    @SerializedName("getBiddingReport")
    @Expose
    private List<GetBiddingReport> getBiddingReport = null;

    public List<GetBiddingReport> getGetBiddingReport() {
        return getBiddingReport;
    }
}
