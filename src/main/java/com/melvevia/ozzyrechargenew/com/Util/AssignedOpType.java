package com.melvevia.ozzyrechargenew.com.Util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One op type (service or report) assigned to the user: a dashboard tile.
 */
public class AssignedOpType {

    /**
     * The id Home.openNewScreen switches on: services below 100, reports from 100 up.
     */
    @SerializedName("opTypeID")
    @Expose
    private int opTypeID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    /**
     * What the tile hands on with its op type, e.g. "AEPS" for the AEPS tile.
     */
    @SerializedName("forWhat")
    @Expose
    private String forWhat;

    public int getOpTypeID() {
        return opTypeID;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getForWhat() {
        return forWhat;
    }
}
