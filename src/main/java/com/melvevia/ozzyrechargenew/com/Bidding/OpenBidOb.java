/*
 * Holds one bid round as Gson reads it from JSON, with each field bound to the JSON key named in
 * its @SerializedName. It is Serializable so a whole instance can travel in an Intent extra.
 * Fields use wrapper types, so a key missing from the JSON leaves its field null rather than zero
 * or false. The getters and setters only read and write the fields. DoBidScreen reads the id, the
 * min and max bid values and sumOfBiddingAmount.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure, and adding or removing fields changes it.
 */
public class OpenBidOb implements Serializable {


    @SerializedName("bidId")
    @Expose
    private Integer bidId;
    @SerializedName("bidProvider")
    @Expose
    private String bidProvider;
    @SerializedName("bidStartTime")
    @Expose
    private String bidStartTime;
    @SerializedName("bidEndTime")
    @Expose
    private String bidEndTime;
    @SerializedName("resultDeclarationTime")
    @Expose
    private String resultDeclarationTime;
    @SerializedName("revenue")
    @Expose
    private Integer revenue;
    /**
     * Kept as a String while the other amounts are Integer; DoBidScreen puts it straight into the
     * amount field, which is parsed as a double on submit.
     */
    @SerializedName("sumOfBiddingAmount")
    @Expose
    private String sumOfBiddingAmount;
    @SerializedName("opId")
    @Expose
    private Integer opId;
    @SerializedName("serviceType")
    @Expose
    private Integer serviceType;
    /**
     * minBidValue and maxBidValue bound the numbers offered on the bid screen, and both ends are
     * included there; for example, 0 and 9 give ten choices.
     */
    @SerializedName("minBidValue")
    @Expose
    private Integer minBidValue;
    @SerializedName("maxBidValue")
    @Expose
    private Integer maxBidValue;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isDeclareNextDay")
    @Expose
    private Boolean isDeclareNextDay;
    @SerializedName("isExpired")
    @Expose
    private Boolean isExpired;
    @SerializedName("winningNumber")
    @Expose
    private Integer winningNumber;
    /**
     * Gson cannot read a JSON number with a fractional part into these Integer fields, so such a
     * value fails the whole parse.
     */
    @SerializedName("totalBidAmount")
    @Expose
    private Integer totalBidAmount;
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
    @SerializedName("isAdmin")
    @Expose
    private Boolean isAdmin;
    @SerializedName("bidNumber")
    @Expose
    private Integer bidNumber;
    @SerializedName("bidAmount")
    @Expose
    private Integer bidAmount;
    /**
     * Fields declared as Object take whatever Gson builds from the JSON value, such as a String, a
     * Double for any number, a Boolean or a map. Callers must check the runtime type before use.
     */
    @SerializedName("customerName")
    @Expose
    private Object customerName;
    @SerializedName("customerMobile")
    @Expose
    private Object customerMobile;
    @SerializedName("bidTime")
    @Expose
    private Object bidTime;
    @SerializedName("outletName")
    @Expose
    private Object outletName;
    @SerializedName("outletUserId")
    @Expose
    private Object outletUserId;
    @SerializedName("outletMobile")
    @Expose
    private Object outletMobile;
    @SerializedName("declaredAt")
    @Expose
    private Object declaredAt;
    @SerializedName("declaretionSheduledAt")
    @Expose
    private Object declaretionSheduledAt;

    /**
     * DoBidScreen passes this through String.valueOf, so a null id becomes the text "null".
     */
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

    public String getSumOfBiddingAmount() {
        return sumOfBiddingAmount;
    }

    public void setSumOfBiddingAmount(String sumOfBiddingAmount) {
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

    /**
     * DoBidScreen unboxes this into an int, so it has to be non-null when that screen reads it.
     */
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
     * Returns the Boolean object itself, which may be null, so a caller using it as a condition
     * needs a null check first.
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

    public Integer getTotalBidAmount() {
        return totalBidAmount;
    }

    public void setTotalBidAmount(Integer totalBidAmount) {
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

    public Integer getBidAmount() {
        return bidAmount;
    }

    public void setBidAmount(Integer bidAmount) {
        this.bidAmount = bidAmount;
    }

    /**
     * Returns the raw value Gson produced for this key, or null when the key was absent or null in
     * the JSON.
     */
    public Object getCustomerName() {
        return customerName;
    }

    public void setCustomerName(Object customerName) {
        this.customerName = customerName;
    }

    public Object getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(Object customerMobile) {
        this.customerMobile = customerMobile;
    }

    public Object getBidTime() {
        return bidTime;
    }

    public void setBidTime(Object bidTime) {
        this.bidTime = bidTime;
    }

    public Object getOutletName() {
        return outletName;
    }

    public void setOutletName(Object outletName) {
        this.outletName = outletName;
    }

    public Object getOutletUserId() {
        return outletUserId;
    }

    public void setOutletUserId(Object outletUserId) {
        this.outletUserId = outletUserId;
    }

    public Object getOutletMobile() {
        return outletMobile;
    }

    public void setOutletMobile(Object outletMobile) {
        this.outletMobile = outletMobile;
    }

    public Object getDeclaredAt() {
        return declaredAt;
    }

    public void setDeclaredAt(Object declaredAt) {
        this.declaredAt = declaredAt;
    }

    public Object getDeclaretionSheduledAt() {
        return declaretionSheduledAt;
    }

    /**
     * Accepts any Object, so a value set here need not match the types Gson would have produced.
     */
    public void setDeclaretionSheduledAt(Object declaretionSheduledAt) {
        this.declaretionSheduledAt = declaretionSheduledAt;
    }
}
