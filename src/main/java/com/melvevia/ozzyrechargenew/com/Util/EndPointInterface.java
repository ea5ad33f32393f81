/*
 * Retrofit service interface: each method serialises its request object with Gson and posts it to
 * a path relative to ApiClient's base URL. Each returns a Call that UtilMethods enqueues. Success
 * is judged afterwards by UtilMethods from the body's statuscode, not from the HTTP status alone.
 */
package com.melvevia.ozzyrechargenew.com.Util;

import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.OnboardingRequest;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.OnboardingResponse;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;
import com.melvevia.ozzyrechargenew.com.Api.Response.AppUserListResponse;
import com.melvevia.ozzyrechargenew.com.Api.Response.NotificationListResponse;
import com.melvevia.ozzyrechargenew.com.Api.Response.NumberListResponse;
import com.melvevia.ozzyrechargenew.com.Bidding.DoBidReq;
import com.melvevia.ozzyrechargenew.com.Bidding.DoBidResponse;
import com.melvevia.ozzyrechargenew.com.Bidding.OpenBidReq;
import com.melvevia.ozzyrechargenew.com.Bidding.OpenBidResponse;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredReportReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredRsponse;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReportReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReportResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The API server's calls: each posts a JSON request and answers with a statuscode and msg.
 */
public interface EndPointInterface {

    /**
     * GetAppBanner and GetNews share AppUserListResponse; of the two, only GetNews is called from
     * UtilMethods.
     */
    @POST("App/GetAppBanner")
    Call<AppUserListResponse> GetAppBanner(@Body BasicRequest request);

    @POST("App/GetNews")
    Call<AppUserListResponse> GetNews(@Body BasicRequest request);

    @POST("App/GetOpTypes")
    Call<OpTypeResponse> GetOpTypes(@Body BasicRequest request);

    /**
     * Both notification calls take a bare BasicRequest, so the server identifies the user only
     * from the login ids that withLogin fills in.
     */
    @POST("App/GetNotifications")
    Call<NotificationListResponse> GetNotifications(@Body BasicRequest request);

    /**
     * Shares the response type of GetNotifications; NotificationListActivity takes the size of its
     * notifications list as the number marked read.
     */
    @POST("App/MarkNotificationsRead")
    Call<NotificationListResponse> MarkNotificationsRead(@Body BasicRequest request);

    /**
     * Typed as JsonObject, so the balance is cached as whatever JSON the server returns, with no
     * mapped fields.
     */
    @POST("App/GetBalance")
    Call<JsonObject> GetBalance(@Body BasicRequest request);

    @POST("App/GetNumberList")
    Call<NumberListResponse> GetNumberList(@Body BasicRequest request);

    /**
     * Also untyped JsonObject; the wallet types are cached as the raw object.
     */
    @POST("App/GetWalletType")
    Call<JsonObject> GetWalletType(@Body BasicRequest request);

    @POST("App/CallOnboarding")
    Call<OnboardingResponse> CallOnboarding(@Body OnboardingRequest request);

    /**
     * OpenBid's request gets login ids from withLogin, whereas DoBid and both report calls are
     * sent as their callers built them.
     */
    @POST("App/OpenBid")
    Call<OpenBidResponse> OpenBid(@Body OpenBidReq request);

    @POST("App/DoBid")
    Call<DoBidResponse> DoBid(@Body DoBidReq request);

    @POST("App/GetBiddingReport")
    Call<GetBiddingReportResponse> GetBiddingReport(@Body GetBiddingReportReq request);

    @POST("App/BiddingResultDeclaredReport")
    Call<BiddingResultDeclaredRsponse> BiddingResultDeclaredReport(@Body BiddingResultDeclaredReportReq request);
}
