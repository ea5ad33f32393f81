package com.melvevia.ozzyrechargenew.com.Api.Object;

/**
 * One entry of DisputeResponse; nothing reads its fields yet.
 */
public class Dispute {
}
