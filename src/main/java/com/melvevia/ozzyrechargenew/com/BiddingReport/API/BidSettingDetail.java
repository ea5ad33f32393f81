/*
 * Holds one bidding record as Gson reads it from JSON and writes it back. Each private field is
 * bound to the JSON key given in its @SerializedName, and @Expose keeps it included when the Gson
 * instance is built to skip fields without that annotation. The same object carries bid-setting
 * data, such as the bid range, times, winning number and totals, alongside reply fields such as
 * statuscode, msg, errorCode, errorMsg and reffID. Every field is a boxed type, so a key absent
 * from the JSON leaves null, and each getter returns the stored value with no default or
 * conversion.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances through reflection, using the implicit no-argument constructor and writing
 * fields directly by their annotations, so the setters are not part of JSON parsing.
 */
public class BidSettingDetail {

    /**
     * revenue and sumOfBiddingAmount are Integer, so their JSON values must be whole numbers
     * within int range. Gson rejects a fractional value such as 12.5 for these keys with a parse
     * error instead of rounding it.
     */
    @SerializedName("revenue")
    @Expose
    private Integer revenue;
    @SerializedName("sumOfBiddingAmount")
    @Expose
    private Integer sumOfBiddingAmount;
    /**
     * Double, like totalBidAmount but unlike revenue and sumOfBiddingAmount, so a value such as
     * 12.5 is kept. GetBiddingReport declares both of these keys as Integer.
     */
    @SerializedName("bidAmount")
    @Expose
    private Double bidAmount;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerMobile")
    @Expose
    private String customerMobile;
    /**
     * Held as the raw JSON string. Nothing in this class parses or validates its format, so any
     * comparison or reformatting has to parse it first.
     */
    @SerializedName("bidTime")
    @Expose
    private String bidTime;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("outletUserId")
    @Expose
    private String outletUserId;
    @SerializedName("outletMobile")
    @Expose
    private String outletMobile;
    /**
     * Bound to the JSON key isAdmin but read and written through getAdmin and setAdmin, because
     * the accessor names drop the is prefix. The same pattern holds for isActive, isExpired,
     * isDeclareNextDay and isResultDeclared.
     */
    @SerializedName("isAdmin")
    @Expose
    private Boolean isAdmin;
    @SerializedName("bidNumber")
    @Expose
    private Integer bidNumber;
    @SerializedName("bidId")
    @Expose
    private Integer bidId;
    @SerializedName("bidProvider")
    @Expose
    private String bidProvider;
    @SerializedName("opId")
    @Expose
    private Integer opId;
    @SerializedName("serviceType")
    @Expose
    private Integer serviceType;
    /**
     * The range bounds are stored as received. This class never checks that minBidValue is at most
     * maxBidValue, or that a bidNumber falls between them.
     */
    @SerializedName("minBidValue")
    @Expose
    private Integer minBidValue;
    @SerializedName("maxBidValue")
    @Expose
    private Integer maxBidValue;
    /**
     * bidStartTime, bidEndTime and resultDeclarationTime are plain strings in whatever format the
     * JSON uses, so comparing them as times requires parsing them first.
     */
    @SerializedName("bidStartTime")
    @Expose
    private String bidStartTime;
    @SerializedName("bidEndTime")
    @Expose
    private String bidEndTime;
    @SerializedName("resultDeclarationTime")
    @Expose
    private String resultDeclarationTime;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isExpired")
    @Expose
    private Boolean isExpired;
    @SerializedName("isDeclareNextDay")
    @Expose
    private Boolean isDeclareNextDay;
    /**
     * Null both when the key is absent and when the JSON sends null, so the two cases cannot be
     * told apart here.
     */
    @SerializedName("winningNumber")
    @Expose
    private Integer winningNumber;
    /**
     * Double, while totalBidNumber and totalWinningBid beside it are Integer and fail to parse if
     * the JSON sends a fraction for them.
     */
    @SerializedName("totalBidAmount")
    @Expose
    private Double totalBidAmount;
    @SerializedName("totalBidNumber")
    @Expose
    private Integer totalBidNumber;
    @SerializedName("totalWinningBid")
    @Expose
    private Integer totalWinningBid;
    @SerializedName("tid")
    @Expose
    private Integer tid;
    @SerializedName("isResultDeclared")
    @Expose
    private Boolean isResultDeclared;
    @SerializedName("declaredAt")
    @Expose
    private String declaredAt;
    @SerializedName("declaretionSheduledAt")
    @Expose
    private String declaretionSheduledAt;
    /**
     * statuscode and msg sit beside the bid data rather than in a separate wrapper, so one object
     * can hold both a record and the reply status. The two keys are independent, and neither is
     * checked against the other.
     */
    @SerializedName("statuscode")
    @Expose
    private Integer statuscode;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * commonInt, commonInt2, commonInt3, commonStr through commonStr4 and commonBool are mapped
     * but read nowhere in this class. Their getters and setters only pass values through.
     */
    @SerializedName("commonInt")
    @Expose
    private Integer commonInt;
    @SerializedName("commonInt2")
    @Expose
    private Integer commonInt2;
    @SerializedName("commonStr")
    @Expose
    private String commonStr;
    @SerializedName("commonStr2")
    @Expose
    private String commonStr2;
    @SerializedName("commonStr3")
    @Expose
    private String commonStr3;
    @SerializedName("commonStr4")
    @Expose
    private String commonStr4;
    @SerializedName("commonInt3")
    @Expose
    private Integer commonInt3;
    @SerializedName("commonBool")
    @Expose
    private Boolean commonBool;
    /**
     * errorCode and errorMsg are separate from statuscode and msg, and Gson fills each pair only
     * from its own keys. A reply may therefore set one pair and leave the other null.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMsg")
    @Expose
    private String errorMsg;
    /**
     * The key is reffID with that exact capitalisation. Gson matches keys case-sensitively, so a
     * payload sending reffId leaves this field null.
     */
    @SerializedName("reffID")
    @Expose
    private String reffID;

    public Integer getBidId() {
        return bidId;
    }

    public void setBidId(Integer bidId) {
        this.bidId = bidId;
    }

    public String getBidProvider() {
        return bidProvider;
    }

    public void setBidProvider(String bidProvider) {
        this.bidProvider = bidProvider;
    }

    public String getBidStartTime() {
        return bidStartTime;
    }

    public void setBidStartTime(String bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public String getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(String bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public String getResultDeclarationTime() {
        return resultDeclarationTime;
    }

    public void setResultDeclarationTime(String resultDeclarationTime) {
        this.resultDeclarationTime = resultDeclarationTime;
    }

    public Integer getRevenue() {
        return revenue;
    }

    public void setRevenue(Integer revenue) {
        this.revenue = revenue;
    }

    public Integer getSumOfBiddingAmount() {
        return sumOfBiddingAmount;
    }

    public void setSumOfBiddingAmount(Integer sumOfBiddingAmount) {
        this.sumOfBiddingAmount = sumOfBiddingAmount;
    }

    public Integer getOpId() {
        return opId;
    }

    public void setOpId(Integer opId) {
        this.opId = opId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getMinBidValue() {
        return minBidValue;
    }

    public void setMinBidValue(Integer minBidValue) {
        this.minBidValue = minBidValue;
    }

    public Integer getMaxBidValue() {
        return maxBidValue;
    }

    public void setMaxBidValue(Integer maxBidValue) {
        this.maxBidValue = maxBidValue;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the boxed Boolean. Unboxing it directly in an if statement throws
     * NullPointerException when isActive was absent from the JSON.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Boolean getDeclareNextDay() {
        return isDeclareNextDay;
    }

    public void setDeclareNextDay(Boolean declareNextDay) {
        isDeclareNextDay = declareNextDay;
    }

    public Boolean getExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public Integer getWinningNumber() {
        return winningNumber;
    }

    public void setWinningNumber(Integer winningNumber) {
        this.winningNumber = winningNumber;
    }

    public Double getTotalBidAmount() {
        return totalBidAmount;
    }

    public void setTotalBidAmount(Double totalBidAmount) {
        this.totalBidAmount = totalBidAmount;
    }

    public Integer getTotalBidNumber() {
        return totalBidNumber;
    }

    public void setTotalBidNumber(Integer totalBidNumber) {
        this.totalBidNumber = totalBidNumber;
    }

    public Integer getTotalWinningBid() {
        return totalWinningBid;
    }

    public void setTotalWinningBid(Integer totalWinningBid) {
        this.totalWinningBid = totalWinningBid;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public Boolean getResultDeclared() {
        return isResultDeclared;
    }

    public void setResultDeclared(Boolean resultDeclared) {
        isResultDeclared = resultDeclared;
    }

    public Boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public Integer getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(Integer bidNumber) {
        this.bidNumber = bidNumber;
    }

    /**
     * Returns Double here, while GetBiddingReport's getBidAmount returns Integer, so shared code
     * cannot treat the two results as the same type.
     */
    public Double getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(Double bidAmount) {
        this.bidAmount = bidAmount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getOutletUserId() {
        return outletUserId;
    }

    public void setOutletUserId(String outletUserId) {
        this.outletUserId = outletUserId;
    }

    public String getOutletMobile() {
        return outletMobile;
    }

    public void setOutletMobile(String outletMobile) {
        this.outletMobile = outletMobile;
    }

    public String getDeclaredAt() {
        return declaredAt;
    }

    public void setDeclaredAt(String declaredAt) {
        this.declaredAt = declaredAt;
    }

    /**
     * The getter name follows the field spelling. Renaming it breaks callers but not JSON mapping,
     * which goes through the field.
     */
    public String getDeclaretionSheduledAt() {
        return declaretionSheduledAt;
    }

    public void setDeclaretionSheduledAt(String declaretionSheduledAt) {
        this.declaretionSheduledAt = declaretionSheduledAt;
    }

    public Integer getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(Integer statuscode) {
        this.statuscode = statuscode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCommonInt() {
        return commonInt;
    }

    public void setCommonInt(Integer commonInt) {
        this.commonInt = commonInt;
    }

    public Integer getCommonInt2() {
        return commonInt2;
    }

    public void setCommonInt2(Integer commonInt2) {
        this.commonInt2 = commonInt2;
    }

    public String getCommonStr() {
        return commonStr;
    }

    public void setCommonStr(String commonStr) {
        this.commonStr = commonStr;
    }

    public String getCommonStr2() {
        return commonStr2;
    }

    public void setCommonStr2(String commonStr2) {
        this.commonStr2 = commonStr2;
    }

    public String getCommonStr3() {
        return commonStr3;
    }

    public void setCommonStr3(String commonStr3) {
        this.commonStr3 = commonStr3;
    }

    public String getCommonStr4() {
        return commonStr4;
    }

    public void setCommonStr4(String commonStr4) {
        this.commonStr4 = commonStr4;
    }

    public Integer getCommonInt3() {
        return commonInt3;
    }

    public void setCommonInt3(Integer commonInt3) {
        this.commonInt3 = commonInt3;
    }

    public Boolean getCommonBool() {
        return commonBool;
    }

    public void setCommonBool(Boolean commonBool) {
        this.commonBool = commonBool;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getReffID() {
        return reffID;
    }

    /**
     * Plain assignment with no trimming or validation; a null argument clears the value.
     */
    public void setReffID(String reffID) {
        this.reffID = reffID;
    }
}
