package com.melvevia.ozzyrechargenew.com.Util;

/**
 * Lets the host hand fresh data (op types) to the screen it shows.
 */
public interface RefreshCallBack {
    void onRefresh(Object responseData);
}
