package com.melvevia.ozzyrechargenew.com.Fragments.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One operator of the number list: its name, operator id and the op type it serves.
 */
public class OperatorList {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("oid")
    @Expose
    private String oid;
    @SerializedName("opType")
    @Expose
    private String opType;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getOpType() {
        return opType;
    }

    public boolean isActive() {
        return isActive;
    }
}
