/*
 * Keeps the operators one level down, under data.operators. Callers must null-check both getData()
 * and getOperators(), as getDMTOperatorList does before it filters by op type "14".
 */
package com.melvevia.ozzyrechargenew.com.Api.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Fragments.dto.OperatorList;

import java.util.ArrayList;

/**
 * The operators of every op type, cached under ApplicationConstant.numberListPref.
 */
public class NumberListResponse extends BasicResponse {

    @SerializedName("data")
    @Expose
    private NumberListData data;

    public NumberListData getData() {
        return data;
    }

    public static class NumberListData {

        @SerializedName("operators")
        @Expose
        private ArrayList<OperatorList> operators = null;

        public ArrayList<OperatorList> getOperators() {
            return operators;
        }
    }
}
