package com.melvevia.ozzyrechargenew.com.Bidding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;

/**
 * Asks for the bids open for an op type.
 */
public class OpenBidReq extends BasicRequest {

    @SerializedName("opTypeID")
    @Expose
    private String opTypeID;

    public OpenBidReq(String opTypeID) {
        this.opTypeID = opTypeID;
    }
}
