package com.melvevia.ozzyrechargenew.com.DMTWithPipe.networkAPI;

import android.content.Context;

import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.Api.Response.NumberListResponse;
import com.melvevia.ozzyrechargenew.com.Fragments.dto.OperatorList;
import com.melvevia.ozzyrechargenew.com.Login.dto.LoginResponse;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Helpers of the pipe-based money transfer (DMT).
 */
public enum UtilsMethodDMTPipe {
    INSTANCE;

    /**
     * The stored login's isDMTWithPipe flag, which the server sets at login.
     */
    public boolean getIsDMTWithPipe(Context context) {
        return new Gson().fromJson(UtilMethods.INSTANCE.getLoginPref(context), LoginResponse.class).getData().getIsDMTWithPipe();
    }

    /**
     * The DMT operators (op type 14) of the cached number list; empty when none is cached.
     */
    public ArrayList<OperatorList> getDMTOperatorList(Context context) {
        ArrayList<OperatorList> dmtList = new ArrayList<>();
        NumberListResponse numberList = new Gson().fromJson(UtilMethods.INSTANCE.getNumberList(context), NumberListResponse.class);
        if (numberList != null && numberList.getData() != null && numberList.getData().getOperators() != null) {
            for (OperatorList operator : numberList.getData().getOperators()) {
                if ("14".equals(operator.getOpType())) {
                    dmtList.add(operator);
                }
            }
        }
        return dmtList;
    }
}
