/*
 * Adds the openBids list to BasicResponse, one OpenBidOb per bid. The list is null when the reply
 * has no openBids key.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

import java.util.List;

public class OpenBidResponse extends BasicResponse {

    @SerializedName("openBids")
    @Expose
    private List<OpenBidOb> openBids = null;

    public List<OpenBidOb> getOpenBids() {
        return openBids;
    }
}
