package com.melvevia.ozzyrechargenew.com.Login.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

/**
 * The login the (missing) login screen stores under ApplicationConstant.prefNameLoginPref /
 * LoginPref; every server call sends its ids.
 */
public class LoginResponse extends BasicResponse {

    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
