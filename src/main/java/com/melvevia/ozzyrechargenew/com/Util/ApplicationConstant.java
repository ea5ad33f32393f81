package com.melvevia.ozzyrechargenew.com.Util;

/**
 * App-wide constants: the server's address and the names the app stores its data under.
 */
public enum ApplicationConstant {
    INSTANCE;

    /**
     * The API server's base URL: a setting (system property "api.baseUrl") that points at this
     * machine, where the server replacement in stubs/server listens.
     */
    public String baseUrl = System.getProperty("api.baseUrl", "http://localhost:8099/");

    public String APP_ID = "ANDROID";

    public String prefNameLoginPref = "LoginPref";
    public String LoginPref = "LoginResponse";

    // everything else lives in this file, under the keys below
    public String prefNamePref = "AppPref";
    public String numberListPref = "numberListPref";
    public String prefNotificationPref = "notificationPref";
    public String regKeyPref = "regKeyPref";
    public String opTypesPref = "opTypesPref";
    public String newsPref = "newsPref";
    public String balancePref = "balancePref";
    public String walletTypePref = "walletTypePref";
    public String dashboardStatusPref = "dashboardStatusPref";
}
