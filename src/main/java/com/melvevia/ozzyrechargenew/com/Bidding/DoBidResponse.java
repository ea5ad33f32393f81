package com.melvevia.ozzyrechargenew.com.Bidding;

import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

/**
 * The server's answer to a placed bid: its status and message.
 */
public class DoBidResponse extends BasicResponse {
}
