package com.melvevia.ozzyrechargenew.com.Util;

/**
 * Holds the app store's latest version name once something has loaded it ("" until then).
 */
public class GooglePlayStoreAppVersionNameLoader {
    public static String newVersion = "";
}
