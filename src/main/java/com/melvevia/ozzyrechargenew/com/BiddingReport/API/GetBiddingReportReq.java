/*
 * Inherits every range and session setter of the declared-result request and adds filter fields.
 * Gson includes superclass fields, so both sets are sent together as one object.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for the user's placed bids in a range, like the declared-result request, narrowed by a
 * criteria (2 = bid number, 14 = customer mobile, 0 = none) and its text.
 */
public class GetBiddingReportReq extends BiddingResultDeclaredReportReq {

    /**
     * Decides how criteriaText is read: with 2 it holds a bid number, with 14 a customer mobile,
     * and with 0 no criteria applies.
     */
    @SerializedName("criteria")
    @Expose
    private int criteria;
    @SerializedName("criteriaText")
    @Expose
    private String criteriaText;
    @SerializedName("isExport")
    @Expose
    private boolean isExport;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("childMobile")
    @Expose
    private String childMobile;

    public void setCriteria(int criteria) {
        this.criteria = criteria;
    }

    public void setCriteriaText(String criteriaText) {
        this.criteriaText = criteriaText;
    }

    /**
     * The setter is named setExport, while the JSON key stays isExport as fixed by SerializedName.
     */
    public void setExport(boolean export) {
        isExport = export;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setChildMobile(String childMobile) {
        this.childMobile = childMobile;
    }
}
