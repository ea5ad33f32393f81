/*
 * Singleton of shared helpers for alert messages, device and preference lookups, and wrappers
 * around EndPointInterface calls. Server calls follow one path: withLogin fills a request from the
 * stored login JSON and device values, endPoint builds a service, and enqueue runs the call,
 * dismisses any loader, checks statuscode, and routes to the success callback or to fail. Answers
 * are cached as Gson JSON in the AppPref file by cache and read back as raw strings by the
 * getters. Every method that calls withLogin or getRoleId requires a stored login.
 */
package com.melvevia.ozzyrechargenew.com.Util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.OnboardingRequest;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;
import com.melvevia.ozzyrechargenew.com.Api.Response.AppUserListResponse;
import com.melvevia.ozzyrechargenew.com.Api.Response.Data;
import com.melvevia.ozzyrechargenew.com.Api.Response.NotificationListResponse;
import com.melvevia.ozzyrechargenew.com.Bidding.DoBidReq;
import com.melvevia.ozzyrechargenew.com.Bidding.OpenBidReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredReportReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReportReq;
import com.melvevia.ozzyrechargenew.com.Login.dto.LoginResponse;
import com.melvevia.ozzyrechargenew.com.usefull.CustomLoader;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared helpers: messages, device and stored values, and the server calls.
 */
public enum UtilMethods {
    INSTANCE;

    /**
     * Success-only callback; when a call passes no ApiCallBackTwoMethod, failures appear as a
     * Failed alert instead of reaching the caller.
     */
    public interface ApiCallBack {
        void onSucess(Object object);
    }

    /**
     * Receives the failure message as well; in the bidding report calls, the same object serves as
     * both the success and the failure handler.
     */
    public interface ApiCallBackTwoMethod {
        void onSucess(Object object);

        void onError(String msg);
    }

    // ---- messages -------------------------------------------------------------------------

    public void Error(Context context, String message) {
        showMessage(context, SweetAlertDialog.ERROR_TYPE, "Error", message);
    }

    public void Failed(Context context, String message) {
        showMessage(context, SweetAlertDialog.ERROR_TYPE, "Failed", message);
    }

    public void Successful(Context context, String message) {
        showMessage(context, SweetAlertDialog.SUCCESS_TYPE, "Success", message);
    }

    /**
     * Same title as Failed, but with the warning icon instead of the error icon.
     */
    public void displayingOnFailuireMessage(Context context, String message) {
        showMessage(context, SweetAlertDialog.WARNING_TYPE, "Failed", message);
    }

    /**
     * Unlike Error, the caller supplies the title, and the context must be an Activity.
     */
    public void NetworkError(Activity context, String title, String message) {
        showMessage(context, SweetAlertDialog.ERROR_TYPE, title, message);
    }

    private void showMessage(Context context, int type, String title, String message) {
        // Creates and shows a new dialog on every call without keeping a reference to it.
        new SweetAlertDialog(context, type).setTitleText(title).setContentText(message).show();
    }

    // ---- device and stored values ---------------------------------------------------------

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check turns
        // into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device id an app may read without privileged permissions (the Android id).
     */
    public String getIMEI(Context context) {
        // withLogin sends this value as each request's imei field.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSerialNo(Context context) {
        // The context parameter is not used; withLogin sends this value as serialNo.
        return Build.SERIAL;
    }

    /**
     * The push registration key the push-message receiver stored ("" before the first one).
     */
    public String getFCMRegKey(Context context) {
        // Read from the same AppPref file that the push service writes; withLogin sends it as
        // regKey.
        return appPref(context).getString(ApplicationConstant.INSTANCE.regKeyPref, "");
    }

    /**
     * The device's RAM in whole GB.
     */
    public int getMemorySize(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Integer division truncates: 3,900,000,000 bytes divided by 1,073,741,824 gives 3, and a
        // device with under 1 GB gives 0.
        return (int) (memoryInfo.totalMem / (1024L * 1024 * 1024));
    }

    public void setDashboardStatus(Context context, boolean isShowing) {
        // Written with apply, so the disk write finishes in the background.
        appPref(context).edit().putBoolean(ApplicationConstant.INSTANCE.dashboardStatusPref, isShowing).apply();
    }

    public String getLoginPref(Context context) {
        // The login JSON lives in its own LoginPref file, separate from AppPref; "" means no login
        // is stored.
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.LoginPref, "");
    }

    public String getRoleId(Context context) {
        // Requires a stored login: Gson turns an empty string into null before getData is reached.
        return new Gson().fromJson(getLoginPref(context), LoginResponse.class).getData().getRoleID();
    }

    public String GetOperatortypes(Context context) {
        // Holds the JSON of the last successful GetOpTypes answer, or "" before the first one.
        return appPref(context).getString(ApplicationConstant.INSTANCE.opTypesPref, "");
    }

    public String getNewsData(Context context) {
        return appPref(context).getString(ApplicationConstant.INSTANCE.newsPref, "");
    }

    public String getNumberList(Context context) {
        return appPref(context).getString(ApplicationConstant.INSTANCE.numberListPref, "");
    }

    /**
     * True when the cached op types hold opType as an active one.
     */
    public boolean CheckActiveOperator(Activity context, int opType) {
        // An empty cache parses to null, and that, like a cache without data or assigned types,
        // yields false.
        OpTypeResponse response = new Gson().fromJson(GetOperatortypes(context), OpTypeResponse.class);
        if (response != null && response.getData() != null && response.getData().getAssignedOpTypes() != null) {
            for (AssignedOpType assignedOpType : response.getData().getAssignedOpTypes()) {
                // Keeps scanning past an inactive entry with the same id: for [{5, inactive}, {5,
                // active}] and opType 5 the result is true.
                if (assignedOpType.getOpTypeID() == opType && assignedOpType.isActive()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void logout(Activity context) {
        // Removes only the login key, so the op types, news and balance cached in AppPref stay;
        // finish closes only the given screen.
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .edit().remove(ApplicationConstant.INSTANCE.LoginPref).apply();
        context.finish();
    }

    private SharedPreferences appPref(Context context) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    private void cache(Context context, String key, Object response) {
        // Serialises the parsed response object back to JSON and overwrites the key; only fields
        // the response class maps are written.
        appPref(context).edit().putString(key, new Gson().toJson(response)).apply();
    }

    // ---- server calls ---------------------------------------------------------------------

    private EndPointInterface endPoint() {
        // Builds a new Retrofit and service proxy on each call; ApiClient shares the HTTP client
        // between them.
        return ApiClient.getClient().create(EndPointInterface.class);
    }

    /**
     * Fills request with the stored login's ids and this device's values.
     */
    private <T extends BasicRequest> T withLogin(Activity context, T request) {
        // The ids are read from the stored login on every request, so a new login takes effect
        // with the next call.
        LoginResponse login = new Gson().fromJson(getLoginPref(context), LoginResponse.class);
        request.setUserID(login.getData().getUserID());
        request.setLoginTypeID(login.getData().getLoginTypeID());
        request.setSessionID(login.getData().getSessionID());
        request.setSession(login.getData().getSession());
        request.setAppid(ApplicationConstant.INSTANCE.APP_ID);
        request.setImei(getIMEI(context));
        request.setRegKey(getFCMRegKey(context));
        // Fixed version string, sent with every request built here.
        request.setVersion("3.0");
        request.setSerialNo(getSerialNo(context));
        return request;
    }

    /**
     * Runs call: dismisses the loader when it ends, hands a body with statuscode 1 to onOk, and
     * gives any other outcome's message to onError, or shows it when there is none.
     */
    private <T> void enqueue(final Activity context, Call<T> call, final Dialog loader,
                             final ApiCallBack onOk, final ApiCallBackTwoMethod onError) {
        // Callbacks run on the main thread because of ApiClient's callback executor, so loaders
        // and views can be changed here.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The loader is dismissed before any routing, on both success and failure.
                dismiss(loader);
                // Turning the typed body into a JSON tree lets one check read statuscode for every
                // response type. A null body becomes JsonNull, so an empty object is used and the
                // call fails with the HTTP message.
                JsonElement body = new Gson().toJsonTree(response.body());
                JsonObject json = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                // Only statuscode 1 counts as success, even on HTTP 200. For example,
                // {"statuscode":1} goes to onOk, while {"statuscode":0,"msg":"Low balance"} goes
                // to fail with "Low balance".
                if (json.has("statuscode") && json.get("statuscode").getAsInt() == 1) {
                    onOk.onSucess(response.body());
                } else {
                    // The server's msg takes priority over the HTTP reason phrase.
                    fail(context, json.has("msg") ? json.get("msg").getAsString() : response.message(), onError);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                // Network and conversion failures arrive here with the throwable's message, which
                // may be null.
                fail(context, t.getMessage(), onError);
            }
        });
    }

    private void fail(Activity context, String message, ApiCallBackTwoMethod onError) {
        // A non-null onError receives every failure and no alert is shown; otherwise a Failed
        // alert appears.
        if (onError != null) {
            onError.onError(message);
        } else {
            Failed(context, message);
        }
    }

    private void dismiss(Dialog loader) {
        // The loader is null for calls without one, and the isShowing check skips a loader that is
        // already closed.
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    public void openBid(Activity context, String opType, CustomLoader loader, ApiCallBack callBack) {
        enqueue(context, endPoint().OpenBid(withLogin(context, new OpenBidReq(opType))), loader, callBack, null);
    }

    public void doBid(Activity context, DoBidReq request, CustomLoader loader, ApiCallBack callBack) {
        enqueue(context, endPoint().DoBid(request), loader, callBack, null);
    }

    public void getBiddingReport(Activity context, GetBiddingReportReq request, CustomLoader loader, ApiCallBackTwoMethod callBack) {
        // callBack::onSucess adapts the two-method callback to the success slot, and the same
        // object receives failures, so no alert is shown.
        enqueue(context, endPoint().GetBiddingReport(request), loader, callBack::onSucess, callBack);
    }

    public void biddingResultDeclaredReport(Activity context, BiddingResultDeclaredReportReq request, CustomLoader loader, ApiCallBackTwoMethod callBack) {
        enqueue(context, endPoint().BiddingResultDeclaredReport(request), loader, callBack::onSucess, callBack);
    }

    /**
     * Fetches the user's op types and caches them for GetOperatortypes; the refresh icon (if any)
     * stops spinning when the call ends.
     */
    public void GetOpTypes(final Activity context, CustomLoader loader, final ApiCallBack callBack, final ImageView refresh) {
        // enqueue only ever calls this handler's onError; its onSucess never runs.
        enqueue(context, endPoint().GetOpTypes(withLogin(context, new BasicRequest())), loader, new ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                // The spinner is stopped here and in onError, so it ends on both outcomes.
                stopSpin(refresh);
                // Cached before the callback runs, so callBack can read GetOperatortypes and get
                // this answer.
                cache(context, ApplicationConstant.INSTANCE.opTypesPref, object);
                callBack.onSucess(object);
            }
        }, new ApiCallBackTwoMethod() {
            @Override
            public void onSucess(Object object) {
            }

            @Override
            public void onError(String msg) {
                // Supplying this handler suppresses enqueue's default alert, so Failed is shown
                // here after the spinner stops.
                stopSpin(refresh);
                Failed(context, msg);
            }
        });
    }

    private void stopSpin(ImageView refresh) {
        if (refresh != null) {
            refresh.clearAnimation();
        }
    }

    /**
     * Hands the number of the user's unread notifications (an int) to callBack.
     */
    public void GetNotifications(Activity context, final ApiCallBack callBack) {
        GetNotificationList(context, new ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                int unread = 0;
                // Counts entries whose seen flag is not TRUE, so null counts as unread: entries
                // with seen true, false and null give 2.
                for (Data data : ((NotificationListResponse) object).getNotifications()) {
                    if (!Boolean.TRUE.equals(data.getSeen())) {
                        unread++;
                    }
                }
                // The count is passed as a boxed Integer, not the response.
                callBack.onSucess(unread);
            }
        });
    }

    /**
     * Hands the user's notifications (a NotificationListResponse) to callBack.
     */
    public void GetNotificationList(Activity context, ApiCallBack callBack) {
        // No loader and no error callback: the call runs without a spinner, and failures show a
        // Failed alert.
        enqueue(context, endPoint().GetNotifications(withLogin(context, new BasicRequest())), null, callBack, null);
    }

    /**
     * Marks the user's unread notifications read; hands the ones marked (a
     * NotificationListResponse) to callBack.
     */
    public void MarkNotificationsRead(Activity context, ApiCallBack callBack) {
        // The answer lists only the notifications just marked, and NotificationListActivity counts
        // them.
        enqueue(context, endPoint().MarkNotificationsRead(withLogin(context, new BasicRequest())), null, callBack, null);
    }

    /**
     * Fetches the news, caches it for getNewsData and shows its text as newsWeb's marquee.
     */
    public void NewsApi(final Activity context, boolean showLoader, final WebView newsWeb) {
        CustomLoader loader = null;
        if (showLoader) {
            // A full-screen translucent loader, shown before the request and dismissed by enqueue.
            loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loader.show();
        }
        enqueue(context, endPoint().GetNews(withLogin(context, new BasicRequest())), loader, new ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                AppUserListResponse response = (AppUserListResponse) object;
                // Cached even when the answer carries no news text.
                cache(context, ApplicationConstant.INSTANCE.newsPref, response);
                if (response.getNewsContent() != null && response.getNewsContent().getNewsDetail() != null) {
                    // Loaded as UTF-8 HTML; when the content or its detail is null, nothing is
                    // loaded and newsWeb keeps its current page.
                    newsWeb.loadData("<Marquee><body style='margin: 0; padding: 0'>" + response.getNewsContent().getNewsDetail() + "</body><Marquee>", "text/html", "UTF-8");
                }
            }
        }, null);
    }

    /**
     * Fetches the user's balance and stores it under ApplicationConstant.balancePref.
     */
    public void BalancecheckNew(Activity context, CustomLoader loader, CustomAlertDialog customAlertDialog, ChangePassUtils changePassUtils) {
        // The caller gets no callback; the balance JSON is only written to balancePref.
        fetchAndCache(context, endPoint().GetBalance(withLogin(context, new BasicRequest())), loader, ApplicationConstant.INSTANCE.balancePref);
    }

    /**
     * Fetches the operators of every op type and caches them under numberListPref.
     */
    public void NumberList(Activity context, CustomLoader loader) {
        fetchAndCache(context, endPoint().GetNumberList(withLogin(context, new BasicRequest())), loader, ApplicationConstant.INSTANCE.numberListPref);
    }

    /**
     * Fetches the user's wallet types and caches them under walletTypePref.
     */
    public void WalletType(Activity context, CustomLoader loader) {
        fetchAndCache(context, endPoint().GetWalletType(withLogin(context, new BasicRequest())), loader, ApplicationConstant.INSTANCE.walletTypePref);
    }

    /**
     * Shared by the three fetch-and-store calls: success only writes the cache, and failure shows
     * a Failed alert.
     */
    private <T> void fetchAndCache(final Activity context, Call<T> call, CustomLoader loader, final String key) {
        enqueue(context, call, loader, new ApiCallBack() {
            @Override
            public void onSucess(Object object) {
                cache(context, key, object);
            }
        }, null);
    }

    /**
     * Onboards the user for operator opID; hands the OnboardingResponse to callBack.
     */
    public void CallOnboarding(Activity context, String otp, ProgressDialog dialog, String forWhat, String opID, ApiCallBack callBack) {
        // The ProgressDialog serves as the loader that enqueue dismisses; the request carries otp,
        // opID and forWhat plus the login ids.
        enqueue(context, endPoint().CallOnboarding(withLogin(context, new OnboardingRequest(otp, opID, forWhat))), dialog, callBack, null);
    }
}
