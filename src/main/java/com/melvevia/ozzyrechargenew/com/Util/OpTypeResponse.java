package com.melvevia.ozzyrechargenew.com.Util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvevia.ozzyrechargenew.com.Api.Response.BasicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The op types assigned to the user, cached for UtilMethods.GetOperatortypes, and the tile sets
 * Home shows from them.
 */
public class OpTypeResponse extends BasicResponse {

    @SerializedName("data")
    @Expose
    private OpTypeData data;

    public OpTypeData getData() {
        return data;
    }

    public static class OpTypeData {

        @SerializedName("assignedOpTypes")
        @Expose
        private List<AssignedOpType> assignedOpTypes = null;

        public List<AssignedOpType> getAssignedOpTypes() {
            return assignedOpTypes;
        }

        /**
         * The service tiles: active op types below 100.
         */
        public List<AssignedOpType> getShowableActiveSerive() {
            List<AssignedOpType> list = new ArrayList<>();
            for (AssignedOpType opType : assignedOpTypes) {
                if (opType.isActive() && opType.getOpTypeID() < 100) {
                    list.add(opType);
                }
            }
            return list;
        }

        /**
         * The report tiles of role roleId: the active ones from 100 up, where role "2" (no
         * downline) loses creating users (111), the user list (112) and creating FOS (116).
         */
        public List<AssignedOpType> getRetailerReportSerive(String roleId) {
            List<AssignedOpType> list = new ArrayList<>();
            for (AssignedOpType opType : getShowableOtherReportSerive()) {
                int id = opType.getOpTypeID();
                if (!("2".equals(roleId) && (id == 111 || id == 112 || id == 116))) {
                    list.add(opType);
                }
            }
            return list;
        }

        /**
         * The report tiles: active op types from 100 up.
         */
        public List<AssignedOpType> getShowableOtherReportSerive() {
            List<AssignedOpType> list = new ArrayList<>();
            for (AssignedOpType opType : assignedOpTypes) {
                if (opType.isActive() && opType.getOpTypeID() >= 100) {
                    list.add(opType);
                }
            }
            return list;
        }
    }
}
