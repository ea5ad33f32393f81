/*
 * Carries the fields of a bid request on top of what BasicRequest holds, each sent under the JSON
 * key named in its @SerializedName. @Expose marks the fields for Gson setups that serialize only
 * exposed fields. Boxed types let a field stay null when unset, and Gson leaves null fields out of
 * its output unless set to serialize nulls.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;

public class DoBidReq extends BasicRequest {

    @SerializedName("bidID")
    @Expose
    private String bidID;
    @SerializedName("bidNumber")
    @Expose
    private Integer bidNumber;
    @SerializedName("bidAmount")
    @Expose
    private Double bidAmount;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerMobile")
    @Expose
    private String customerMobile;

    public String getBidID() {
        return bidID;
    }

    public void setBidID(String bidID) {
        this.bidID = bidID;
    }

    public Integer getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(Integer bidNumber) {
        this.bidNumber = bidNumber;
    }

    public Double getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(Double bidAmount) {
        this.bidAmount = bidAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

}
