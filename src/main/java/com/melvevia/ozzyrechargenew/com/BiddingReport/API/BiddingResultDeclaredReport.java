/*
 * Wraps a Gson-mapped reply whose bidSettingDetails key holds an array of BidSettingDetail
 * records, plus an isAdmin flag. An absent array leaves the list null, so callers must check for
 * null before iterating.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BiddingResultDeclaredReport {

    @SerializedName("bidSettingDetails")
    @Expose
    private List<BidSettingDetail> bidSettingDetails = null;
    @SerializedName("isAdmin")
    @Expose
    private Boolean isAdmin;

    public Boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public List<BidSettingDetail> getBidSettingDetails() {
        return bidSettingDetails;
    }

    public void setBidSettingDetails(List<BidSettingDetail> bidSettingDetails) {
        this.bidSettingDetails = bidSettingDetails;
    }
}
