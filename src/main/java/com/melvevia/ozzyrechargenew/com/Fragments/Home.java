/*
 * Builds the dashboard home screen. It reads the signed-in user from saved login JSON, shows a
 * banner pager and a news marquee, and builds a four-column grid of service or report tiles from
 * cached operator types, fetching them when the cache is empty. A tile tap goes through
 * openNewScreen, which uses the op type to start an activity, swap in a fragment, or run an
 * onboarding call whose answer picks an AEPS, PAN or money-transfer flow. Results from those flows
 * return through onActivityResult, keyed by request code. Between a tap and its later callbacks
 * the fragment shares state through fields such as forWhat, opID, sDKType, notificationCount and
 * the credentials copied from the onboarding answer.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.roundpay.emoneylib.EMoneyLoginActivity;
import com.melvevia.ozzyrechargenew.com.Activities.AppUserListActivity;
import com.melvevia.ozzyrechargenew.com.Activities.CreateUserActivity;
import com.melvevia.ozzyrechargenew.com.Activities.DMRReport;
import com.melvevia.ozzyrechargenew.com.Activities.DisputeReport;
import com.melvevia.ozzyrechargenew.com.Activities.FundOrderPendingActivity;
import com.melvevia.ozzyrechargenew.com.Activities.FundRecReport;
import com.melvevia.ozzyrechargenew.com.Activities.FundReqReport;
import com.melvevia.ozzyrechargenew.com.Activities.LedgerReport;
import com.melvevia.ozzyrechargenew.com.Activities.PaymentRequest;
import com.melvevia.ozzyrechargenew.com.Activities.RechargeFragment;
import com.melvevia.ozzyrechargenew.com.Activities.RechargeHistory;
import com.melvevia.ozzyrechargenew.com.Activities.RechargeProviderActivity;
import com.melvevia.ozzyrechargenew.com.Activities.UserDayBookActivity;
import com.melvevia.ozzyrechargenew.com.Activities.W2RRequest.report.W2RHistory;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.AEPSBalanceActivity;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.AEPSReportActivity;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.AepsCashWithDrawlAtivity;
import com.melvevia.ozzyrechargenew.com.Aeps.UI.MiniStatementActivity;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.BcResponse;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.OnboardingResponse;
import com.melvevia.ozzyrechargenew.com.Aeps.dto.SdkDetails;
import com.melvevia.ozzyrechargenew.com.Api.Object.Banners;
import com.melvevia.ozzyrechargenew.com.Api.Request.BasicRequest;
import com.melvevia.ozzyrechargenew.com.Api.Response.AppUserListResponse;
import com.melvevia.ozzyrechargenew.com.Api.Response.Data;
import com.melvevia.ozzyrechargenew.com.Api.Response.NumberListResponse;
import com.melvevia.ozzyrechargenew.com.Bidding.BiddingReportScreen;
import com.melvevia.ozzyrechargenew.com.CommissionSlab.ui.CommissionScreen;
import com.melvevia.ozzyrechargenew.com.DMTOLD.ui.DMRLogin;
import com.melvevia.ozzyrechargenew.com.DMTWithPipe.customView.DMTCustomAlertDialog;
import com.melvevia.ozzyrechargenew.com.DMTWithPipe.networkAPI.UtilsMethodDMTPipe;
import com.melvevia.ozzyrechargenew.com.DMTWithPipe.ui.DMRLoginNew;
import com.melvevia.ozzyrechargenew.com.Dashboard_new;
import com.melvevia.ozzyrechargenew.com.Fragments.Adapter.DashboardOptionListAdapter;
import com.melvevia.ozzyrechargenew.com.Fragments.dto.OperatorList;
import com.melvevia.ozzyrechargenew.com.Login.dto.LoginResponse;
import com.melvevia.ozzyrechargenew.com.Notification.NotificationListActivity;
import com.melvevia.ozzyrechargenew.com.PSA.UI.PanApplicationActivity;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.UPIPayment.UI.QrBankActivity;
import com.melvevia.ozzyrechargenew.com.Util.ApiClient;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.AssignedOpType;
import com.melvevia.ozzyrechargenew.com.Util.ChangePassUtils;
import com.melvevia.ozzyrechargenew.com.Util.CustomAlertDialog;
import com.melvevia.ozzyrechargenew.com.Util.EndPointInterface;
import com.melvevia.ozzyrechargenew.com.Util.FragmentActivityMessage;
import com.melvevia.ozzyrechargenew.com.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.ozzyrechargenew.com.Util.OpTypeResponse;
import com.melvevia.ozzyrechargenew.com.Util.RefreshCallBack;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;
import com.melvevia.ozzyrechargenew.com.usefull.CustomLoader;
import com.melvevia.ozzyrechargenew.com.usefull.Preferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.egram.aepslib.DashboardActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment implements View.OnClickListener , RefreshCallBack {

    public static TextView tv_error;
    /**
     * News marquee. getId first loads a welcome line, and onStart, onResume and onRefresh later
     * replace it with news HTML.
     */
    WebView NewsWeb;
    Preferences pref;
    CustomLoader loader;
    CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Parsed in onCreateView, before onStart runs, so setDashBoardData and the PAN branch of the
     * onboarding callback can read getData() from it.
     */
    LoginResponse LoginPrefResponse;
    /**
     * Cleared and refilled on each successful banner response, then handed to the pager adapter.
     */
    public ArrayList<Banners> bannerList = new ArrayList<>();
    /**
     * True only for role ID "3". It picks which of the two op-type lists below feeds the grid
     * adapter.
     */
    boolean isRechargeViewEnable;

    /**
     * Refresh icon. Tapping it spins the icon and reloads everything, and getActiveService also
     * passes this view to GetOpTypes.
     */
    ImageView refreshOperator;
    /**
     * The two notification buttons and their badges are kept in step: setNotificationCount writes
     * the same text and visibility to both badges.
     */
    LinearLayout btn_Notification1, btn_Notification2;
    TextView badges_Notification1, badges_Notification2;
    ViewPager mViewPager;
    /**
     * One dot view per banner page. It is static, so every instance of this fragment shares the
     * array, and each banner load replaces it.
     */
    public static TextView[] mDotsText;
    /**
     * Equal to the pager adapter's page count once banners load. The dot loops read it as their
     * bound.
     */
    Integer mDotsCount;
    /**
     * dotsCount is the layout that holds the dot views, not a number. BannerApi appends one
     * TextView to it per page.
     */
    LinearLayout dotsCount, ll_logout;
    LinearLayout reportView, addFundView;
    DashboardOptionListAdapter mDashboardOptionListAdapter;
    private View balanceView, serviceOptionView, fosMsg;
    TextView tv_userdetail;
    /**
     * Reassigned by both the refresh spinner and the banner auto-scroll, so it only ever holds
     * whichever Handler was created last.
     */
    Handler handler;
    SharedPreferences myPrefs;
    private RecyclerView rechargeRecyclerView;
    private TextView tv_headerTitle;
    /**
     * INTENT_NOTIFICATIONS is the request code for the notification list. notificationCount is the
     * badge number: GetNotifications sets it and the notification result subtracts from it.
     */
    private int INTENT_NOTIFICATIONS = 538, notificationCount;
    /**
     * Request code used when showBCDetail starts the AEPS dashboard. onActivityResult matches its
     * results on this value.
     */
    private int INTENT_CODE_APES = 1;

    /**
     * Request code matched by the micro ATM branch of onActivityResult.
     */
    private int INTENT_CODE_MICRO_ATM = 535;


    private CustomAlertDialog customAlertDialog;
    private DMTCustomAlertDialog dmtCustomAlertDialog;

    /**
     * Store version name, read once at view creation. getVersionInfo compares it with the
     * installed version name.
     */
    private String version = "";
    /**
     * versionName and versionCode stay at their defaults until getVersionInfo reads the installed
     * package info.
     */
    String versionName = "";
    int versionCode = -1;
    /**
     * Parsed as ints from the SDK details in the onboarding answer, then sent to the login SDK as
     * OUTLET_ID and USER_ID.
     */
    private int apiPartnerID, outletID;

    /**
     * Most of these strings are filled by showBCDetail from the first BC entry of the onboarding
     * answer. forWhat is set by the tapped tile before onboarding starts, and opID is set by
     * gettingOperatorID.
     */
    private String mobileno = "", secretKey = "", saltKey = "", bcid = "",
            emailId = "",  userId = "", merchantId = "", password = "", cpid = "", aepsOutletId = "",forWhat="",opID;
    /**
     * The first BC entry of the onboarding answer, kept only when its error code is 0.
     */
    private BcResponse bcResponse;
    /**
     * SDK details from the onboarding answer. They are read only when sDKType is 3 or 5.
     */
    private SdkDetails sdkDetail;
    private ChangePassUtils mChangePassUtils;
    /**
     * SDK type from the latest onboarding answer for op type "22". It picks between the BC-detail
     * path and the login-SDK path.
     */
    private int sDKType;

    /**
     * Tiles shown for role "3". It holds the active services from the op-type data.
     */
    private List<AssignedOpType> mAssignedOpTypesActiveService = new ArrayList<>();
    /**
     * Tiles shown for every role except "3" and "8". Which report list it holds depends on the
     * role.
     */
    private List<AssignedOpType> mAssignedOpTypesReportService = new ArrayList<>();
    /**
     * The login SDK is started with this code for SDK type 3. onActivityResult handles it in the
     * same branch as REQUEST_CODE_TECHPAY_AEPS.
     */
    private final int REQUEST_CODE_ROUNDPAY_AEPS = 124;

    private final int REQUEST_CODE_TECHPAY_AEPS = 126;
    /**
     * ApiOutletMob and pin are filled from the SDK details. pin is forwarded to the login SDK as
     * PIN.
     */
    private String ApiOutletMob = "", apiOutletPassword = "", pin = "", IMEI = "";
    /**
     * Sent to the login SDK as PARTNER_ID. Nothing in this class changes it from 0.
     */
    private int parentID=0;

    /**
     * Runs before onStart. It inflates the layout, looks up the views, loads the saved login, sets
     * the user line and starts the banner request, so onStart can rely on LoginPrefResponse and
     * the views being ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cell_home_fragment, container, false);
        // Marks the dashboard as showing in UtilMethods before any other setup runs.
        UtilMethods.INSTANCE.setDashboardStatus(getActivity(), true);
        customAlertDialog = new CustomAlertDialog(getActivity(), true);
        dmtCustomAlertDialog= new DMTCustomAlertDialog(getActivity(),true);
        mChangePassUtils = new ChangePassUtils(getActivity());
        // Asks the runtime to finalize and collect garbage before the heavy dashboard views are
        // built.
        freeMemory();
        pref = new Preferences(getActivity());


        // The store version is copied into a field here, so a change to the loader's value after
        // this point is not seen by getVersionInfo.
        version = GooglePlayStoreAppVersionNameLoader.newVersion;

        // getId must run first, because the user-detail line set below is one of the views it
        // looks up.
        getId(view);

        // The login JSON lives in its own private preference file. An absent key yields an empty
        // string.
        myPrefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        String json = myPrefs.getString(ApplicationConstant.INSTANCE.LoginPref, "");
        Gson gson = new Gson();
        // A stored login with a data object is required, because the next line and
        // setDashBoardData call getData() on the result.
        LoginPrefResponse = gson.fromJson(json, LoginResponse.class);

        // Name and role are joined as "name (role)". For example, name X and role Y show as "X
        // (Y)".
        tv_userdetail.setText(LoginPrefResponse.getData().getName() + " (" + LoginPrefResponse.getData().getRoleName() + ")");
        // Asynchronous request: the banner pager is filled later, in the Retrofit callback.
        BannerApi();
        return view;
    }

    /**
     * Runs on every start. It rebuilds the grid from cached op types, shows cached news or fetches
     * it, registers the notification receiver and fetches the notification count.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Op types come from a cached JSON string. If nothing is cached, Gson yields null, and
        // setDashBoardData then falls through to fetching them.
        String opDetail = UtilMethods.INSTANCE.GetOperatortypes(getActivity());
        Gson gson1 = new Gson();
        OpTypeResponse opTypeDetail = gson1.fromJson(opDetail, OpTypeResponse.class);
        setDashBoardData(opTypeDetail);


        Gson gson = new Gson();
        // News is read from its own cache first, so the marquee can fill without a network call.
        String response = UtilMethods.INSTANCE.getNewsData(getActivity());
        AppUserListResponse loginResponse = gson.fromJson(response, AppUserListResponse.class);
        // Cached news is used only when it has non-empty detail text. Otherwise, with a network
        // available, NewsApi loads the marquee itself.
        if (loginResponse != null && loginResponse.getNewsContent() != null && loginResponse.getNewsContent().getNewsDetail() != null && !loginResponse.getNewsContent().getNewsDetail().isEmpty()) {
            StringBuffer text = new StringBuffer();
            // Wraps the news detail in a Marquee element with a zero-margin body so the text
            // scrolls across the WebView strip.
            text.append("<Marquee><body style='margin: 0; padding: 0'>" + loginResponse.getNewsContent().getNewsDetail() + "</body><Marquee>");
            NewsWeb.loadData(text.toString(), "text/html", "UTF-8");
        } else {
            // Network failures here are only logged, so the marquee keeps its welcome text.
            try {
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //starting broadcast to getting when new notification detected.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNewNotificationReciver, new IntentFilter("New_Notification_Detect"));
        // False means only the notification count is fetched. Balance, number list, wallet type
        // and op types are fetched only on an explicit refresh.
        DashboardApi(false);
    }

    /**
     * Builds the tile grid by role. Role "8" gets only the fosMsg view and no grid. Role "3" gets
     * the active-service tiles under the recharge header. Role "2" gets the retailer report tiles
     * for its role ID. Any other role gets the other-report tiles. With no cached op types it
     * fetches them instead, or reports a network error.
     */
    private void setDashBoardData(OpTypeResponse opTypeDetail) {
        // Role IDs are compared as strings, ignoring case.
        if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("8")) {
            fosMsg.setVisibility(View.VISIBLE);
            rechargeRecyclerView.setVisibility(View.GONE);
            serviceOptionView.setVisibility(View.VISIBLE);
        }
        else {
            // From here the grid is shown even before it has an adapter. An empty cache leaves it
            // blank until getActiveService returns.
            fosMsg.setVisibility(View.GONE);
            serviceOptionView.setVisibility(View.VISIBLE);
            rechargeRecyclerView.setVisibility(View.VISIBLE);
            // Only a non-empty assigned list is treated as usable. A null response, null data, or
            // an empty list all lead to the fetch branch.
            if (opTypeDetail != null && opTypeDetail.getData() != null && opTypeDetail.getData().getAssignedOpTypes() != null && opTypeDetail.getData().getAssignedOpTypes().size() > 0) {
                serviceOptionView.setVisibility(View.VISIBLE);

                if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("3")) {
                    tv_headerTitle.setText(getActivity().getResources().getString(R.string.Recharge_string));
                    isRechargeViewEnable = true;
                    mAssignedOpTypesActiveService = opTypeDetail.getData().getShowableActiveSerive();
                }
                else if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("2")) {
                    // Role "2" gets the report header. Its tile list is filtered by passing the
                    // role ID back in.
                    tv_headerTitle.setText(getActivity().getResources().getString(R.string.reports));
                    isRechargeViewEnable = false;
                    mAssignedOpTypesReportService = opTypeDetail.getData().getRetailerReportSerive(LoginPrefResponse.getData().getRoleID());
                }
                else {
                    // Every role other than "8", "3" and "2" lands here.
                    tv_headerTitle.setText(getActivity().getResources().getString(R.string.reports));
                    isRechargeViewEnable = false;
                    mAssignedOpTypesReportService = opTypeDetail.getData().getShowableOtherReportSerive();
                }

                // A new adapter is built on each call and replaces the old one. A tile click is
                // forwarded with its op type and forWhat tag to openNewScreen.
                mDashboardOptionListAdapter = new DashboardOptionListAdapter((isRechargeViewEnable ? mAssignedOpTypesActiveService :mAssignedOpTypesReportService) , getActivity(), new DashboardOptionListAdapter.ClickView() {
                    @Override
                    public void onClick(int opType, String forWhat) {
                        openNewScreen(opType,forWhat);
                    }
                }, R.layout.adapter_dashboard_option);
                rechargeRecyclerView.setAdapter(mDashboardOptionListAdapter);
            } else {
                // Only reached when the cache lacks assigned op types.
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    getActiveService();
                } else {
                    UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
    }


    /**
     * Fetches op types through GetOpTypes. The callback calls setDashBoardData only when the
     * assigned list is non-empty, so an empty answer cannot re-enter the fetch branch and loop
     * back here.
     */
    void getActiveService() {

        try {

            // A null second argument is passed, and refreshOperator is handed over as the view to
            // animate or update during the call.
            UtilMethods.INSTANCE.GetOpTypes(getActivity(), null, new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object responseData) {
                    OpTypeResponse opTypeDetail = (OpTypeResponse) responseData;
                    // Repeats setDashBoardData's own emptiness check, so the grid is only rebuilt
                    // with data it will accept.
                    if (opTypeDetail != null && opTypeDetail.getData() != null && opTypeDetail.getData().getAssignedOpTypes() != null && opTypeDetail.getData().getAssignedOpTypes().size() > 0) {
                        setDashBoardData(opTypeDetail);
                    }

                }
            }, refreshOperator);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view this fragment uses, creates the full-screen loader, sets the placeholder
     * marquee and attaches click listeners. onCreateView calls it before anything reads these
     * fields.
     */
    private void getId(View view) {
        // Translucent full-screen loader. Only the refresh path of DashboardApi uses it, passing
        // it to WalletType.
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Looked up in the host activity's layout, not the fragment's view, because the
        // user-detail line belongs to the activity.
        tv_userdetail = getActivity().findViewById(R.id.tv_userdetail);
        NewsWeb = view.findViewById(R.id.News);


        // Placeholder marquee with the app name, shown until onStart loads cached or fetched news.
        StringBuffer text = new StringBuffer();
        text.append("<Marquee>Welcome to " + getString(R.string.app_name) + "<Marquee>");
        NewsWeb.loadData(text.toString(), "text/html", "UTF-8");
        reportView = view.findViewById(R.id.reportView);
        addFundView = view.findViewById(R.id.addFundView);
        mViewPager = view.findViewById(R.id.pager);
        dotsCount = view.findViewById(R.id.image_count);
        tv_headerTitle = view.findViewById(R.id.tv_headerTitle);
        btn_Notification1 = view.findViewById(R.id.btnNotification1);
        btn_Notification2 = view.findViewById(R.id.btnNotification2);
        ll_logout = view.findViewById(R.id.ll_logout);
        badges_Notification1 = view.findViewById(R.id.badgesNotification1);
        badges_Notification2 = view.findViewById(R.id.badgesNotification2);
        serviceOptionView = view.findViewById(R.id.serviceOptionView);
        fosMsg = view.findViewById(R.id.fosMsg);
        rechargeRecyclerView = view.findViewById(R.id.rechargeRecyclerView);
        // Tiles are laid out four per row.
        rechargeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        refreshOperator = view.findViewById(R.id.refreshOperator);
        // Listeners are attached only after every view above has been found.
        setListners();
    }

    /**
     * Requests the banner list and, on a successful answer, fills the pager, adds one dot per
     * page, recolours the dots on scroll and may start auto-scrolling. Both network failure and
     * parse errors are silent, so the pager area stays empty.
     */
    public void BannerApi() {
        try {
            // Reads the login through UtilMethods rather than the myPrefs copy. userID,
            // loginTypeID, sessionID and session from it make up the request.
            String data = UtilMethods.INSTANCE.getLoginPref(getActivity());
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(data, LoginResponse.class);

            EndPointInterface client = ApiClient.getClient().create(EndPointInterface.class);
            // BasicRequest carries user ID, login type, app ID, device IMEI, an empty string, the
            // literal "3.0", the serial number and the session fields, in that order.
            Call<AppUserListResponse> call = client.GetAppBanner(new BasicRequest(loginResponse.getData().getUserID(), loginResponse.getData().getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID, UtilMethods.INSTANCE.getIMEI(getActivity()), "", "3.0", UtilMethods.INSTANCE.getSerialNo(getActivity()), loginResponse.getData().getSessionID(), loginResponse.getData().getSession()));
            // On Android, Retrofit delivers these callbacks on the main thread, so the pager and
            // dot views can be changed directly inside them.
            call.enqueue(new Callback<AppUserListResponse>() {
                @Override
                public void onResponse(Call<AppUserListResponse> call, Response<AppUserListResponse> response) {
                    try {
                        AppUserListResponse loginResponse1 = response.body();
                        // Banners are shown only when the answer has status code 1 and at least
                        // one banner. Any other answer leaves the old list untouched.
                        if (response.body() != null && response.body().getStatuscode() == 1 && loginResponse1.getBanners() != null && loginResponse1.getBanners().size() > 0) {
                            // Clearing before addAll makes the list hold only this response's
                            // banners.
                            bannerList.clear();
                            bannerList.addAll(loginResponse1.getBanners());
                            if (bannerList != null && bannerList.size() > 0) {
                                mCustomPagerAdapter = new CustomPagerAdapter(bannerList, getActivity());
                                mViewPager.setAdapter(mCustomPagerAdapter);
                                // Keeps every banner page in memory. With 5 banners, the limit is
                                // 5.
                                mViewPager.setOffscreenPageLimit(mCustomPagerAdapter.getCount());

                                // The dot count comes from the adapter just set, so it matches the
                                // number of banners.
                                mDotsCount = mViewPager.getAdapter().getCount();
                                mDotsText = new TextView[mDotsCount];

                                for (int i = 0; i < mDotsCount; i++) {

                                    // Each dot is a bold "." at text size 50, grey until its page
                                    // is showing.
                                    mDotsText[i] = new TextView(getActivity());
                                    mDotsText[i].setText(".");
                                    mDotsText[i].setTextSize(50);
                                    mDotsText[i].setTypeface(null, Typeface.BOLD);
                                    mDotsText[i].setTextColor(getResources().getColor(R.color.grey));

                                    dotsCount.addView(mDotsText[i]);
                                }
                                // onPageScrolled turns every dot grey and then colours the dot at
                                // the scroll position. With 3 pages while page 1 is showing, dot 1
                                // is coloured and dots 0 and 2 are grey. The other two callbacks
                                // do nothing.
                                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        for (int i = 0; i < mDotsCount; i++) {
                                            mDotsText[i].setTextColor(getResources().getColor(R.color.grey));
                                        }
                                        mDotsText[position].setTextColor(getResources().getColor(R.color.colorPrimary));

                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                                // Auto-scroll starts only when UtilMethods reports a memory size
                                // of 2 or more.
                                if (UtilMethods.INSTANCE.getMemorySize(getActivity()) >= 2) {
                                    postDelayedScrollNext();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                }

                // A failed request shows nothing and leaves the banner pager without an adapter.
                @Override
                public void onFailure(Call<AppUserListResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * True is the refresh path: it reloads balance, number list, wallet types and op types. False
     * only fetches the notification count for the badges. Both paths report a network error when
     * offline.
     */
    public void DashboardApi(boolean isForRefresh) {
        try {
            // Used by the refresh icon. onStart passes false.
            if (isForRefresh) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    try {
                        // Null is passed as the second argument. The alert dialog and the
                        // password-change helper created in onCreateView are handed to the balance
                        // check.
                        UtilMethods.INSTANCE.BalancecheckNew(getActivity(), null, customAlertDialog, mChangePassUtils);
                        UtilMethods.INSTANCE.NumberList(getActivity(), null);
                        UtilMethods.INSTANCE.WalletType(getActivity(), loader);
                        // Reloads op types, and through its callback rebuilds the grid, after the
                        // other three requests have been started.
                        getActiveService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            } else {
                if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                    try {
                        // The callback receives the unread count, not a response object.
                        UtilMethods.INSTANCE.GetNotifications(getActivity(), new UtilMethods.ApiCallBack() {
                            @Override
                            public void onSucess(Object responseData) {
                                // The callback must deliver an Integer. Any other type fails this
                                // cast.
                                notificationCount = (int) responseData;
                                setNotificationCount();

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same badge text on both notification buttons. Zero hides both badges, 1 to 99 show
     * the number, and anything above 99 shows "99+". For example, 7 shows "7" and 150 shows "99+".
     */
    void setNotificationCount() {
        // Compared with zero, so any non-zero count makes the badges visible.
        if (notificationCount != 0) {
            badges_Notification1.setVisibility(View.VISIBLE);
            badges_Notification2.setVisibility(View.VISIBLE);
            // Caps the badge at two digits plus a plus sign so it fits the button.
            if (notificationCount > 99) {
                badges_Notification1.setText("99+");
                badges_Notification2.setText("99+");
            } else {
                badges_Notification1.setText("" + notificationCount);
                badges_Notification2.setText("" + notificationCount);
            }
        } else {
            badges_Notification1.setVisibility(View.GONE);
            badges_Notification2.setVisibility(View.GONE);
        }
    }

    /**
     * Only these four views route through this fragment's onClick. Grid taps go through the
     * adapter callback to openNewScreen.
     */
    private void setListners() {
        refreshOperator.setOnClickListener(this);

        btn_Notification1.setOnClickListener(this);
        btn_Notification2.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
    }

    /**
     * Maps a tile's op type to a screen. Service types first pass CheckActiveOperator and
     * otherwise show the not-authorized error. Most bill types open RechargeProviderActivity with
     * a "from" label and a "fromId" set to the op type. Op types 14, 22 and 24 store forWhat and
     * go through onboarding. Op type 21 and the report codes from 100 up open their screens
     * without the active check. The checks are separate ifs, but each value matches at most one
     * branch.
     */
    void openNewScreen(int opType, String forWhat)
    {
        // Prepaid is the only service shown as a fragment inside this activity. The others start
        // activities.
        if (opType == 1) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Bundle recharge = new Bundle();
                recharge.putString("Recharge", "Prepaid");
                // The "Recharge" argument set to "Prepaid" tells RechargeFragment which mode to
                // open in.
                RechargeFragment mRechargeFragment = new RechargeFragment();
                mRechargeFragment.setArguments(recharge);
                ChangeFragmemt(mRechargeFragment, "Prepaid");
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        // Postpaid through water follow one pattern: the same activity, with the label in "from"
        // and the numeric op type in "fromId".
        if (opType == 2) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m = new Intent(getActivity(), RechargeProviderActivity.class);
                m.putExtra("from", "Postpaid");
                m.putExtra("fromId", opType);
                startActivity(m);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 3) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m2 = new Intent(getActivity(), RechargeProviderActivity.class);
                m2.putExtra("from", "dth");
                m2.putExtra("fromId", opType);
                startActivity(m2);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 4) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "landline");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 5) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m4 = new Intent(getActivity(), RechargeProviderActivity.class);
                m4.putExtra("from", "electricity");
                m4.putExtra("fromId", opType);
                startActivity(m4);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 6) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m5 = new Intent(getActivity(), RechargeProviderActivity.class);
                m5.putExtra("from", "gas");
                m5.putExtra("fromId", opType);
                startActivity(m5);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }

        // Money transfer has two routes. With the piped DMT flag set, it picks an operator from
        // the stored DMT list. Without it, onboarding for "14" runs and its callback swaps in the
        // DMRLogin fragment.
        if (opType == 14) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {

                // The flag decides which money-transfer screen is used: DMRLoginNew here, or
                // DMRLogin after onboarding.
                if(UtilsMethodDMTPipe.INSTANCE.getIsDMTWithPipe(getActivity()))
                {
                    // The size of the stored list picks the next step. More than one operator
                    // shows a picker, exactly one opens directly, and null or empty opens
                    // DMRLoginNew with OpType 0 and OID "0".
                    final ArrayList<OperatorList> dmtList=UtilsMethodDMTPipe.INSTANCE.getDMTOperatorList(getActivity());
                    if(dmtList!=null && dmtList.size()>0)
                    {
                        // With several DMT operators, the user chooses one, and that choice
                        // supplies OpType and OID to DMRLoginNew.
                        if (dmtList.size() > 1) {
                            // The picker is titled "Select DMT" and lists every stored DMT
                            // operator.
                            dmtCustomAlertDialog.dmtListDialog("Select DMT",dmtList,new DMTCustomAlertDialog.SellDmtListCallBackAlert() {
                                @Override
                                public void setOnItemSelected(OperatorList operatorList) {
                                    Intent intent = new Intent(getActivity(), DMRLoginNew.class);
                                    // The operator's op type is stored as a string and converted
                                    // here, so it must hold a valid integer.
                                    intent.putExtra("OpType", Integer.parseInt( operatorList.getOpType()));
                                    intent.putExtra("OID", operatorList.getOid());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                }
                            });
                        }
                        else
                        {

                            // A single operator skips the picker and passes its own op type and
                            // OID.
                            Intent intent = new Intent(getActivity(), DMRLoginNew.class);
                            intent.putExtra("OpType", Integer.parseInt( dmtList.get(0).getOpType()));
                            intent.putExtra("OID",dmtList.get(0).getOid());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                        }

                    }
                    else
                    {

                        // Without a stored list, DMRLoginNew still opens, with OpType 0 and OID
                        // "0".
                        Intent intent = new Intent(getActivity(), DMRLoginNew.class);
                        intent.putExtra("OpType",0);
                        intent.putExtra("OID","0");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);

                    }

                }
                else
                {
                    // forWhat is stored before onboarding because showBCDetail reads this field
                    // later, from the asynchronous callback.
                    this.forWhat=forWhat;
                    hitCallOnboarding("14");

                }



            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        // Broadband and water use the same activity pattern as the bill types above.
        if (opType == 16) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m7 = new Intent(getActivity(), RechargeProviderActivity.class);
                m7.putExtra("from", "broadband");
                m7.putExtra("fromId", opType);
                startActivity(m7);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 17) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m8 = new Intent(getActivity(), RechargeProviderActivity.class);

                m8.putExtra("from", "water");
                m8.putExtra("fromId", opType);
                startActivity(m8);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }

        }

        // Op type 21 skips the active-operator check. It passes its op type as the string "21",
        // not an int.
        if (opType == 21) {
            Intent intent = new Intent(getActivity(), BiddingReportScreen.class);
            // CLEAR_TOP removes any activities above an existing BiddingReportScreen in the task,
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("OpType", "21");
            getActivity().startActivity(intent);

        }



        else if (opType == 22) {
            // AEPS service. forWhat is stored so showBCDetail can tell which tile started
            // onboarding, then onboarding runs for "22".
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                this.forWhat=forWhat;


                // The op type is turned into the string "22" by concatenation, which the callback
                // compares against.
                hitCallOnboarding(opType+"");

            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        else if (opType == 24) {
            // PAN service. Onboarding for "24" leads to PanApplicationActivity when the answer has
            // a PAN ID.
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                this.forWhat=forWhat;
                hitCallOnboarding("24");
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }

        // Loan repayment through housing society reuse the provider activity. From FASTag (38) on,
        // SINGLE_TOP is also set, so an instance already on top is reused.
        if (opType == 25) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "Loan Repayment");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 26) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "LPG Gas Cylinder");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 27) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "Life Insurance Premium");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 28) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "Bike Insurance");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 29) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.putExtra("from", "Four Wheeler Insurance");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 38) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "FASTag");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 39) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "Cable TV");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 43) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "Health Insurance");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 46) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "Municipal Taxes");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 47) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "Education Fees");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }
        if (opType == 48) {
            if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), opType)) {
                Intent m3 = new Intent(getActivity(), RechargeProviderActivity.class);
                m3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                m3.putExtra("from", "Housing Society");
                m3.putExtra("fromId", opType);
                startActivity(m3);
            } else {
                UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
            }
        }

        //Reports
        if (opType == 100) {
            // Report and management screens from here on need no active-operator check and carry
            // no op type extra.
            Intent intent = new Intent(getActivity(), PaymentRequest.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }
        if (opType == 101) {
            Intent intent = new Intent(getActivity(), RechargeHistory.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (opType == 102) {
            Intent intent = new Intent(getActivity(), LedgerReport.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 103) {
            Intent intent = new Intent(getActivity(), FundReqReport.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (opType == 104) {
            Intent intent = new Intent(getActivity(), DisputeReport.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (opType == 105) {
            Intent intent = new Intent(getActivity(), DMRReport.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (opType == 107) {
            Intent intent = new Intent(getActivity(), FundRecReport.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 108) {
            Intent intent = new Intent(getActivity(), UserDayBookActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 109) {
            Intent intent = new Intent(getActivity(), FundOrderPendingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }

        // User creation, opened in "User" mode.
        if (opType == 111) {

            Intent intent = new Intent(getActivity(), CreateUserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Op types 111 and 116 open the same creation screen. Only the "KeyFor" extra differs:
            // "User" here, "FOS" for 116.
            intent.putExtra("KeyFor", "User");
            getActivity().startActivity(intent);
        }

        if (opType == 116) {

            Intent intent = new Intent(getActivity(), CreateUserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The same screen as op type 111, in "FOS" mode.
            intent.putExtra("KeyFor", "FOS");
            getActivity().startActivity(intent);
        }

        if (opType == 112) {

            Intent intent = new Intent(getActivity(), AppUserListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
        }

        if (opType == 113) {

            Intent intent = new Intent(getActivity(), CommissionScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 114) {

            Intent intent = new Intent(getActivity(), W2RHistory.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 115) {

            Intent intent = new Intent(getActivity(), AEPSReportActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        if (opType == 117) {

            Intent intent = new Intent(getActivity(), QrBankActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }






    /**
     * Handles the four views wired in setListners: the logout row, either notification button, and
     * the refresh icon.
     */
    @Override
    public void onClick(View view) {
        // Logout takes two taps. Cancelling turns the dialog into a "Cancelled!" error that only
        // closes. Confirming turns it into a success dialog, and only its OK button performs the
        // logout.
        if (view == ll_logout) {
            final SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
            // The same SweetAlertDialog instance is changed in place by each button, rather than a
            // new dialog being opened.
            mSweetAlertDialog.setTitleText("Are you sure?").setCancelText("No,cancel!").setConfirmText("Yes,logout!").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.setTitleText("Cancelled!").setConfirmText("OK").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                }
            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // The confirm step swaps in a new confirm listener, so the logout call runs
                    // only on the next OK tap.
                    sDialog.setTitleText("Logout Successfully!").setConfirmText("OK").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Logout runs before the dialog is dismissed, while the activity is
                            // still available to it.
                            UtilMethods.INSTANCE.logout(getActivity());
                            sDialog.dismiss();
                        }
                    }).changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                }
            }).show();

        }else if (view == btn_Notification1 || view == btn_Notification2) {
            // Started for a result so the notification list can report how many items were read.
            // onActivityResult then lowers the badge count.
            startActivityForResult(new Intent(getActivity(), NotificationListActivity.class), INTENT_NOTIFICATIONS);
        }
        else if (view == refreshOperator) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                // Rotates 0 to 180 degrees about the icon centre every 500 ms, repeating without
                // end at constant speed until cleared.
                RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(500);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                refreshOperator.startAnimation(rotate);

                // True takes the full refresh path: balance, number list, wallet types and op
                // types.
                DashboardApi(true);
                handler = new Handler();
                // The spin always stops after 5000 ms, whether or not the refresh requests have
                // finished.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshOperator.clearAnimation();
                    }
                }, 5000);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }

    /**
     * Replaces whatever is in the host's R.id.frame container with the given fragment. It records
     * the change on the back stack under the tag, so Back returns to this screen.
     */
    private void ChangeFragmemt(Fragment frag, String Tag) {
        // Uses the platform FragmentManager, matching this class's android.app.Fragment base.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frame, frag);
        // Without the back-stack entry, Back would leave the activity instead of returning to
        // Home.
        ft.addToBackStack(Tag);
        // commit schedules the transaction. The swap happens later on the main thread, not before
        // this method returns.
        ft.commit();
    }

    /**
     * Advances the banner every 2000 ms and wraps from the last page to the first. For example,
     * three banners go 0, 1, 2, 0. The runnable reschedules itself only while the pager has an
     * adapter and this fragment is added; onCreateView's banner load starts it again.
     */
    private void postDelayedScrollNext() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager.getAdapter() != null && isAdded()) {
                    if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                        mViewPager.setCurrentItem(0);
                        postDelayedScrollNext();
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                        postDelayedScrollNext();
                    }
                }
            }
        }, 2000);
    }

    /**
     * The host must be a Dashboard_new, because the context is cast to it to register this
     * fragment as its refresh callback. The host then calls onRefresh with fresh op types.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((Dashboard_new)context).mRefreshCallBack=this;


    }
    /**
     * Balances the registration in onResume, so this fragment receives EventBus messages only
     * while resumed.
     */
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Registers with EventBus on each resume and reloads news whenever the network is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registration is undone in onPause. EventBus rejects a second registration of the same
        // subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);
        try {
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                // News is refetched on every resume, even after onStart has just filled the
                // marquee from cache.
                UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStart registers the notification receiver again, so each start keeps one registration.
     */
    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewNotificationReciver);
        super.onStop();
    }

    /**
     * Repeats the onStop unregistration. LocalBroadcastManager ignores a receiver that is not
     * registered.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewNotificationReciver);
        super.onDestroy();
    }

    /**
     * EventBus subscriber, active only between onResume and onPause. A message whose text is
     * "Notification" triggers getNews. getFrom() must be non-null, because it is checked first.
     */
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage frgactvmsg) {
        if (frgactvmsg.getFrom().equalsIgnoreCase("videogallery")) {
            String message = frgactvmsg.getMessage();
        } else if (frgactvmsg.getMessage().equalsIgnoreCase("Notification")) {
            getNews();
        }
    }

    /**
     * Reads the stored notification JSON and parses it into a Data object. With no stored value
     * the string is null, and Gson returns null.
     */
    private void getNews() {
        SharedPreferences pref = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String data = pref.getString(ApplicationConstant.INSTANCE.prefNotificationPref, null);
        Gson gson = new Gson();
        Data mData1 = gson.fromJson(data, Data.class);
    }

    /**
     * Results are told apart only by request code. The notification list, AEPS, micro ATM and
     * the login SDK (REQUEST_CODE_ROUNDPAY_AEPS and REQUEST_CODE_TECHPAY_AEPS, which share one)
     * each have their own branch, so these codes must stay distinct from one another.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each request code has its own branch. A code that matches no branch, such as 41 from the
        // store link, is ignored.
        if (requestCode == INTENT_NOTIFICATIONS) {
            if (resultCode == Activity.RESULT_OK) {
                // Subtracts the number of notifications read in the list. For example, a count of
                // 10 with 3 read leaves 7, and the badges are redrawn.
                notificationCount -= intent.getIntExtra("Notification_Count", 0);
                setNotificationCount();
            }
        } else if (requestCode == INTENT_CODE_APES) {
            // On RESULT_OK, the AEPS dashboard returns TransactionType, Response, StatusCode and
            // Message extras, and the intent must be present.
            if (resultCode == Activity.RESULT_OK) {

                String TransactionType = intent
                        .getStringExtra("TransactionType");
                String Response = intent.getStringExtra("Response");
                String StatusCode = intent.getStringExtra("StatusCode");
                String msgdata = intent.getStringExtra("Message");

                // Shows the message, transaction type and raw response at once, before the parsed
                // dialogs appear.
                Toast.makeText(
                        getActivity(),
                        msgdata + "\n" + intent.getStringExtra("TransactionType")
                                + "\n" + intent.getStringExtra("Response"),
                        Toast.LENGTH_LONG).show();

                String data = intent.getStringExtra("Response");
                try {
                    // Response must be a JSON array. A missing key in any element throws
                    // JSONException, which ends the loop and is only logged.
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        // Each element must carry Message, StatusCode, RRN, CustNo, bankmessage
                        // and Stan_no.
                        JSONObject object = array.getJSONObject(i);
                        String Mesaage = object.getString("Message");
                        String StatusCode1 = object.getString("StatusCode");
                        String RRN = object.getString("RRN");
                        String CustNo = object.getString("CustNo");
                        String bankmessage = object.getString("bankmessage");
                        String Stan_no = object.getString("Stan_no");
                        // the overall status from the result intent decides the outcome here
                        if (StatusCode.equalsIgnoreCase("001")) {
                            // A balance inquiry shows Balance_Details. Every other transaction
                            // type shows Amount. Either dialog appears only if its key is present
                            // in the element.
                            if (TransactionType
                                    .equalsIgnoreCase("BalanceInquiryActivity")) {
                                // Without Balance_Details, no dialog is shown for this element,
                                // and only the earlier toast remains.
                                if (object.has("Balance_Details")) {
                                    String amount = object.getString("Balance_Details");
                                    SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText("RRN :" + RRN
                                                    + "\nCustNo :" + CustNo + "\nBalance :"
                                                    + amount + "\nStan_no :" + Stan_no
                                                    + "\nbankmessage :" + bankmessage)
                                            .setTitleText(Mesaage)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                    alertDailog.show();
                                }
                            } else {
                                // Shows the amount receipt for non-balance transactions. Elements
                                // without Amount show nothing.
                                if (object.has("Amount")) {
                                    String amount = object.getString("Amount");
                                    SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText("RRN :" + RRN
                                                    + "\nCustNo :" + CustNo + "\nAmount :"
                                                    + amount + "\nStan_no :" + Stan_no
                                                    + "\nbankmessage :" + bankmessage)
                                            .setTitleText(Mesaage)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                    alertDailog.show();
                                }
                            }
                        } else if (StatusCode.equalsIgnoreCase("009")) {
                            // Status "009" gets an error dialog without an amount. Status codes
                            // other than "001" and "009" show nothing beyond the toast.
                            SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                    .setContentText("RRN :" + RRN + "\nCustNo :"
                                            + CustNo + "\nStan_no :" + Stan_no
                                            + "\nbankmessage :" + bankmessage)
                                    .setTitleText(Mesaage)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    });
                            alertDailog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (intent != null) {
                // On a non-OK result only the Message extra reaches the user. The status code is
                // only logged. Leaving the SDK by Back returns no intent and shows nothing.
                String StatusCode = intent.getStringExtra("StatusCode");
                String msgdata = intent.getStringExtra("Message");
                Log.e("datamessage",""+intent.getStringExtra("StatusCode")+" , "+ intent.getStringExtra("Message"));
                UtilMethods.INSTANCE.Error(getActivity(), intent.getStringExtra("Message"));
            }
        }
        else if (requestCode == INTENT_CODE_MICRO_ATM) {
            // Micro ATM results use the same extras and JSON layout as AEPS. Here each element's
            // own StatusCode picks the dialog, not the intent-level StatusCode.
            if (resultCode == Activity.RESULT_OK) {

                String TransactionType = intent
                        .getStringExtra("TransactionType");
                String Response = intent.getStringExtra("Response");
                String StatusCode = intent.getStringExtra("StatusCode");
                String msgdata = intent.getStringExtra("Message");

                Toast.makeText(
                        getActivity(),
                        msgdata + "\n" + intent.getStringExtra("TransactionType")
                                + "\n" + intent.getStringExtra("Response"),
                        Toast.LENGTH_LONG).show();

                String data = intent.getStringExtra("Response");
                try {
                    // As in the AEPS branch, any missing key aborts the loop and the exception is
                    // only logged.
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String Mesaage = object.getString("Message");
                        String StatusCode1 = object.getString("StatusCode");
                        String RRN = object.getString("RRN");
                        String CustNo = object.getString("CustNo");
                        String bankmessage = object.getString("bankmessage");
                        String Stan_no = object.getString("Stan_no");
                        // Compares the element's StatusCode1, so elements in one result can show
                        // different dialogs.
                        if (StatusCode1.equalsIgnoreCase("001")) {
                            if (TransactionType
                                    .equalsIgnoreCase("BalanceInquiryActivity")) {
                                if (object.has("Balance_Details")) {
                                    String amount = object.getString("Balance_Details");
                                    SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                            .setContentText("RRN :" + RRN
                                                    + "\nCustNo :" + CustNo + "\nBalance :"
                                                    + amount + "\nStan_no :" + Stan_no
                                                    + "\nbankmessage :" + bankmessage)
                                            .setTitleText(Mesaage)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                    alertDailog.show();
                                }
                            } else {
                                if (object.has("Amount")) {
                                    String amount = object.getString("Amount");
                                    SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText("RRN :" + RRN
                                                    + "\nCustNo :" + CustNo + "\nAmount :"
                                                    + amount + "\nStan_no :" + Stan_no
                                                    + "\nbankmessage :" + bankmessage)
                                            .setTitleText(Mesaage)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            });
                                    alertDailog.show();
                                }
                            }
                        } else if (StatusCode1.equalsIgnoreCase("009")) {
                            SweetAlertDialog alertDailog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                    .setContentText("RRN :" + RRN + "\nCustNo :"
                                            + CustNo + "\nStan_no :" + Stan_no
                                            + "\nbankmessage :" + bankmessage)
                                    .setTitleText(Mesaage)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    });
                            alertDailog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (intent != null) {
                String StatusCode = intent.getStringExtra("StatusCode");
                String msgdata = intent.getStringExtra("Message");
                // Both code and message are shown. For example, code X and message Y read "Error
                // Code: X \n Error Message: Y".
                UtilMethods.INSTANCE.Error(getActivity(), "Error Code: "+StatusCode+" \n Error Message: "+msgdata);
            }
        }

        else if ((requestCode == REQUEST_CODE_ROUNDPAY_AEPS || requestCode == REQUEST_CODE_TECHPAY_AEPS) && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results from the login SDK are handled. Other results for these codes
            // fall through with nothing shown.
            boolean transStatus = intent.getBooleanExtra("TRANS_STATUS", false);
            int trnasStatusCode = intent.getIntExtra("TXN_STATUS", 0);
            String transMsg = intent.getStringExtra("MESSAGE");
            String bankMsg = intent.getStringExtra("BANK_MESSAGE");

            String mTransactionType = intent.getStringExtra("TRANS_TYPE");
            String mAadharNumber = intent.getStringExtra("AADHAR_NUM");
            String mBankIin = intent.getStringExtra("BANK_NAME");
            String mStanNo = intent.getStringExtra("STAN_NO");
            String mDeviceName = intent.getStringExtra("DEVICE_NAME");
            String bankRrn = intent.getStringExtra("RRN");
            int errorCodeMethodStatus = intent.getIntExtra("ERROR_CODE", 0);
            String errorMsgStatus = intent.getStringExtra("ERROR_MSG");
            String statucode = intent.getStringExtra("STATUS_CODE");
            String bcName = intent.getStringExtra("BC_NAME");
            String bcCode = intent.getStringExtra("BC_CODE");
            String uidlCode = intent.getStringExtra("UIDAL_CODE");
            String bcLoc = intent.getStringExtra("BC_LOC");
            String customerNum = intent.getStringExtra("CUSTOMER_NUM");
            String transTime = intent.getStringExtra("TRANS_TIME");
            int actionType = intent.getIntExtra("TYPE", 0);
            // Missing extras fall back to their defaults: false, 0, 0.0, or null for strings.
            double balanceAmount = intent.getDoubleExtra("BALANCE_AMOUNT", 0);

            // TRANS_STATUS false goes straight to the failure message built from ERROR_CODE and
            // ERROR_MSG.
            if (transStatus) {

                // TYPE picks the receipt screen: 2 is cash withdrawal, 7 is mini statement, 4 is
                // balance. Any other type shows nothing.
                if (actionType==2) {

                    String rnpLiveId = intent.getStringExtra("RNP_LIVE_ID");
                    String rnpTransId = intent.getStringExtra("RNP_TRANS_ID");
                    String transId = intent.getStringExtra("TRANS_ID");
                    double transAmount = intent.getDoubleExtra("TRANS_AMOUNT", 0);
                    // Copies the transaction, bank and BC fields into the cash-withdrawal screen
                    // under its own key names, such as time, transAmount and balAmount.
                    Intent intent1=new Intent(getActivity(), AepsCashWithDrawlAtivity.class);
                    intent1.putExtra("time",transTime);
                    intent1.putExtra("rnpLiveId",rnpLiveId);
                    intent1.putExtra("rnpTransactionId",rnpTransId);
                    intent1.putExtra("transId",transId);
                    intent1.putExtra("transAmount",transAmount);
                    intent1.putExtra("balAmount",balanceAmount);
                    intent1.putExtra("bankMsg",bankMsg);
                    intent1.putExtra("customerNum",customerNum);
                    intent1.putExtra("bcLoc",bcLoc);
                    intent1.putExtra("bcCode",bcCode);
                    intent1.putExtra("bcName",bcName);
                    intent1.putExtra("bankRrn",bankRrn);
                    intent1.putExtra("deviceName",mDeviceName);
                    intent1.putExtra("bankName",mBankIin);
                    intent1.putExtra("aadharNum",mAadharNumber);
                    intent1.putExtra("stanNo",mStanNo);
                    intent1.putExtra("transType",mTransactionType);
                    intent1.putExtra("uidlcode",uidlCode);
                    intent1.putExtra("txn_status",trnasStatusCode);
                    startActivity(intent1);
                } else if (actionType == 7) {
                    // The mini statement comes as a serializable list and is passed on unchanged.
                    ArrayList ministatement = (ArrayList) intent.getSerializableExtra("MINI_STATEMENT_LIST");
                    // An empty or absent statement opens no screen.
                    if (ministatement != null && ministatement.size() > 0) {
                        Intent intent1 = new Intent(getActivity(), MiniStatementActivity.class);
                        intent1.putExtra("MINI_STATEMENT", ministatement);
                        startActivity(intent1);
                    }
                } else if (actionType == 4) {
                    // The balance screen receives only the balance amount and the bank name.
                    startActivity(new Intent(getActivity(), AEPSBalanceActivity.class)
                            .putExtra("balAmount", balanceAmount).putExtra("bankName", mBankIin));

                }
            } else {
                // The failure text is the error code, a newline, then the message. For example,
                // code 0 and message M show "0\nM".
                UtilMethods.INSTANCE.Failed(getActivity(), errorCodeMethodStatus + "\n" + errorMsgStatus);

            }
        }
    }


    /**
     * Writes the bitmap to external storage under a timestamped name, then offers it for sharing
     * through sendMail. File errors are only logged, and no share sheet opens.
     */
    public void saveBitmap(Bitmap bitmap, Button btn_scan) {
        Log.v("first", "first");
        // The file name follows the pattern yyyyMMdd_HHmmss in the device locale, so saves made
        // within the same second share a name.
        String filename = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        // The file goes straight into the root of external storage.
        String imagePath = Environment.getExternalStorageDirectory()
                .toString() + "/" + filename + ".jpg";
        File imagePathFile = new File(imagePath);
        try {
            FileOutputStream fos = new FileOutputStream(imagePathFile);
            // Quality 100 is passed. flush and close run only when compress returns normally.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Log.v("first", "second");
            // The share chooser opens only after the file has been written and closed.
            sendMail(imagePath);
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    /**
     * Opens a share chooser carrying the file at the given path as an image/png stream, with a
     * fixed subject and body text.
     */
    public void sendMail(String path) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Money Transaction");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Receipt");
        emailIntent.setType("image/png");
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
        // createChooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(emailIntent, "Share via RoundPay..."));
    }

    /**
     * Compares the store version name with the installed versionName and shows a cancelable update
     * prompt when they differ. A null or empty store version skips the check.
     */
    private void getVersionInfo() {

        try {
            PackageInfo packageInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

            // Both the null check and the length check must pass before any comparison happens.
            if (version != null) {
                if (version.length() > 0) {
                    // Plain string inequality. "2.1" against "2.0" prompts, and so does "2.0"
                    // against "2.1".
                    if (!version.equals(versionName)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                getActivity());
                        builder.setTitle("Alert ! NEW UPDATE AVAILABLE");
                        // Cancelable, so the user can dismiss the prompt without updating.
                        builder.setCancelable(true);
                        builder.setPositiveButton("Update",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        goToVersionUpdate();
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }

                }

            }

            Log.e("vers", versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens this app's listing in the store app. If no app handles the market scheme, it opens the
     * web listing instead.
     */
    private void goToVersionUpdate() {
        Uri uri = null;
        try {
            // The market scheme is tried first so the installed store app handles the link.
            uri = Uri.parse("market://details?id=com.melvevia.ozzyrechargenew.com");

            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 41);

        } catch (ActivityNotFoundException e) {
            // Fallback when no activity handles the market URI, for example on a device without
            // the store app.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melvevia.ozzyrechargenew.com")), 41);
        }
    }

    /**
     * Requests pending finalizers to run and then a garbage collection. The runtime treats these
     * calls as hints.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }



    /**
     * Runs onboarding for an op type ("14", "22" or "24") with the stored forWhat and the operator
     * ID found for that type. The callback then opens the matching flow. It shows a modal loading
     * dialog and hands it to CallOnboarding. Offline, it shows the network error.
     */
    private void hitCallOnboarding(final String opTypeID) {

        // Runs before the network check so opID matches this op type when it is concatenated into
        // the request.
        gettingOperatorID(opTypeID);
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            // Cannot be cancelled, so the user cannot leave the screen while onboarding is
            // pending.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Loading...");
            dialog.show();
            try {

                // Sends an empty string, the dialog, forWhat and opID as a string. A null opID
                // therefore becomes the text "null".
                UtilMethods.INSTANCE.CallOnboarding(getActivity(), "", dialog,forWhat,""+opID,
                        new UtilMethods.ApiCallBack() {
                            @Override
                            public void onSucess(Object o) {
                                // Any answer that is not an OnboardingResponse is ignored.
                                if (o != null && o instanceof OnboardingResponse) {
                                    OnboardingResponse mOnboardingResponse = (OnboardingResponse) o;

                                    // For "22", the SDK type decides. Types 2 and 4 use the
                                    // BC-detail path. Types 3 and 5 start the login SDK. Any other
                                    // type except 1 uses the BC-detail path again. Type 1 does
                                    // nothing.
                                    if (opTypeID.equalsIgnoreCase("22")) {
                                        sDKType = mOnboardingResponse.getSdkType();
                                        // Only the first BC entry is used, and only when its error
                                        // code is 0.
                                        if (sDKType == 2   || sDKType==4  ) {


                                            if (mOnboardingResponse.getBcResponse() != null && mOnboardingResponse.getBcResponse().size() > 0) {

                                                if (mOnboardingResponse.getBcResponse().get(0).getErrorCode() == 0) {
                                                    bcResponse = mOnboardingResponse.getBcResponse().get(0);

                                                    if (bcResponse != null) {

                                                        showBCDetail(bcResponse);

                                                    }
                                                } else {
                                                    UtilMethods.INSTANCE.Error(getActivity(), "Something went wrong!!");
                                                }

                                            } else {
                                                UtilMethods.INSTANCE.Error(getActivity(), "BC Details is not found!!");
                                            }

                                        } else if(sDKType == 3
                                                || sDKType == 5) {
                                            // API outlet ID and API partner ID must be numeric
                                            // strings, because both are parsed to ints.
                                            sdkDetail = mOnboardingResponse.getSdkDetail();
                                            if (sdkDetail != null) {
                                                // Parsed values are kept in fields so the same IDs
                                                // go to both SDK launch variants below.
                                                outletID = Integer.parseInt(sdkDetail.getApiOutletID());
                                                apiPartnerID = Integer.parseInt(sdkDetail.getApiPartnerID());
                                                pin = sdkDetail.getApiOutletPassword();
                                                ApiOutletMob = sdkDetail.getApiOutletMob();
                                                // Type 3 also sends IS_BALANCE_OUTSIDE true and uses
                                                // REQUEST_CODE_ROUNDPAY_AEPS. Type 5 leaves that
                                                // extra out and uses REQUEST_CODE_TECHPAY_AEPS. Both
                                                // send service type 22.
                                                if (sDKType == 3){
                                                    startActivityForResult(new Intent(getActivity(), EMoneyLoginActivity.class)
                                                            .putExtra("USER_ID", apiPartnerID)
                                                            .putExtra("OUTLET_ID", outletID)
                                                            .putExtra("PARTNER_ID", parentID)
                                                            .putExtra("IS_BALANCE_OUTSIDE", true)
                                                            .putExtra("PIN", pin)
                                                            .putExtra("SERVICE_TYPE", 22), REQUEST_CODE_ROUNDPAY_AEPS);
                                                }else {
                                                    // The type 5 launch. onActivityResult handles its
                                                    // result in the same branch as type 3.
                                                    startActivityForResult(new Intent(getActivity(), EMoneyLoginActivity.class)
                                                            .putExtra("USER_ID", apiPartnerID)
                                                            .putExtra("OUTLET_ID", outletID)
                                                            .putExtra("PARTNER_ID", parentID)
                                                            .putExtra("PIN", pin)
                                                            .putExtra("SERVICE_TYPE", 22), REQUEST_CODE_TECHPAY_AEPS);
                                                }
                                            } else
                                                UtilMethods.INSTANCE.Error(getActivity(), " Required Data not found !! ");
                                        }else if (sDKType != 1) {
                                            // Types other than 1, 2, 3, 4 and 5 reach here and
                                            // take the same BC-detail path as types 2 and 4.
                                            if (mOnboardingResponse.getBcResponse() != null && mOnboardingResponse.getBcResponse().size() > 0) {

                                                if (mOnboardingResponse.getBcResponse().get(0).getErrorCode() == 0) {
                                                    bcResponse = mOnboardingResponse.getBcResponse().get(0);

                                                    if (bcResponse != null) {

                                                        showBCDetail(bcResponse);

                                                    }
                                                } else {
                                                    UtilMethods.INSTANCE.Error(getActivity(), "Something went wrong!!");
                                                }

                                            } else {
                                                UtilMethods.INSTANCE.Error(getActivity(), "BC Details is not found!!");
                                            }
                                        }

                                    } else if (opTypeID.equalsIgnoreCase("24")) {

                                        // A non-empty PAN ID is required. Outlet and user IDs come
                                        // from the saved login, email and mobile fall back to
                                        // empty strings, and the whole answer is passed as JSON.
                                        if (mOnboardingResponse.getPanid() != null && mOnboardingResponse.getPanid().length() > 0) {
                                            Intent intent = new Intent(getActivity(), PanApplicationActivity.class);
                                            intent.putExtra("PANID", mOnboardingResponse.getPanid());
                                            intent.putExtra("outletId", LoginPrefResponse.getData().getOutletID());
                                            intent.putExtra("userId", LoginPrefResponse.getData().getUserID());
                                            intent.putExtra("emailId", mOnboardingResponse.getEmailID() != null ? mOnboardingResponse.getEmailID() : "");
                                            intent.putExtra("mobileNo", mOnboardingResponse.getMobileNo() != null ? mOnboardingResponse.getMobileNo() : "");
                                            // The full onboarding answer is re-serialized to JSON
                                            // so the PAN screen can read whatever fields it needs.
                                            intent.putExtra("panList", new Gson().toJson(mOnboardingResponse));
                                            startActivity(intent);

                                        } else {
                                            UtilMethods.INSTANCE.Error(getActivity(), "Something went wrong!!");

                                        }
                                    }



                                    else if (opTypeID.equalsIgnoreCase("14")) {
                                        // Reached only when the piped DMT flag is off. It swaps in
                                        // the DMRLogin fragment on the back stack.
                                        ChangeFragmemt(new DMRLogin(), "Dmr");
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                // Exceptions raised while starting the call are shown to the user using their
                // message.
                UtilMethods.INSTANCE.displayingOnFailuireMessage(getActivity(), e.getMessage());
            }
        } else {
            // Offline, no loading dialog is shown and no call is made.
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }

    }
    /**
     * Scans every cached operator, so when several active operators share the op type, the last
     * one in the list wins. If none matches, opID is null, and the string concatenation in
     * hitCallOnboarding then sends the text "null". The stored list must include a data object,
     * because getData() is dereferenced once the response parses.
     */
    private void gettingOperatorID(String opType) {
        SharedPreferences mPref = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String data = mPref.getString(ApplicationConstant.INSTANCE.numberListPref, "");


        Gson gson = new Gson();
        NumberListResponse mNumberListResponse = gson.fromJson(data, NumberListResponse.class);
        // Reset on each call so an operator ID from an earlier tap never carries over.
        opID = null;
        if (mNumberListResponse != null) {
            ArrayList<OperatorList> operatorLists = mNumberListResponse.getData().getOperators();
            if (operatorLists != null && operatorLists.size() > 0) {
                // An operator counts only when its op type string matches, ignoring case, and it
                // is active.
                for (OperatorList item : operatorLists) {
                    if (item.getOpType().equalsIgnoreCase(opType))
                        if (item.isActive())

                            opID = item.getOid();

                }
            }
        }

    }
    /**
     * Copies the BC credentials into fields. Only when forWhat is "AEPS" and the BC ID is
     * non-empty does it start the AEPS dashboard with those credentials, keyed to
     * INTENT_CODE_APES. For other forWhat values it only stores them.
     */
    private void showBCDetail(BcResponse bcResponse1) {

        try{
            mobileno = bcResponse1.getMobileno();
            secretKey = bcResponse1.getSecretKey();
            saltKey = bcResponse1.getSaltKey();
            bcid = bcResponse1.getBcid();
            userId = bcResponse1.getUserId();
            // cpid becomes an empty string when the entry's value is null or empty, so the extra
            // below is never null.
            cpid = (bcResponse1.getCpid()!=null && bcResponse1.getCpid().length()>0)?bcResponse1.getCpid():"";
            emailId = bcResponse1.getEmailId();
            aepsOutletId = bcResponse1.getAepsOutletId();
            password = bcResponse1.getPassword();
            merchantId = bcResponse1.getMerchantId();


            // forWhat is compared ignoring case and may be null. A null value skips the launch.
            if (forWhat!=null && forWhat.equalsIgnoreCase("AEPS")) {
                // A null or empty BC ID means AEPS is not approved for this outlet, and the user
                // sees that message.
                if (bcid!=null && bcid.length()>0) {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("saltKey", saltKey);
                    intent.putExtra("secretKey", secretKey);
                    intent.putExtra("BcId", bcid);
                    intent.putExtra("UserId", userId);
                    intent.putExtra("bcEmailId", emailId);
                    intent.putExtra("Phone1", mobileno);
                    intent.putExtra("cpid", cpid);
                    // The result comes back to the INTENT_CODE_APES branch of onActivityResult.
                    startActivityForResult(intent, INTENT_CODE_APES);
                } else {
                    UtilMethods.INSTANCE.Error(getActivity(),getResources().getString(R.string.AepsNotApproved));
                }
            }
        }catch (Exception e)
        {
            // The error text is the generic message with "due to " and the exception message
            // appended directly, with no separator before "due".
            UtilMethods.INSTANCE.Error(getActivity(),getActivity().getResources().getString(R.string.some_thing_error) + "due to " + e.getMessage());
        }
    }



    /**
     * Registered in onStart and unregistered in onStop, so it reacts only while the fragment is
     * started. It refetches the unread count rather than reading anything from the broadcast.
     */
    private BroadcastReceiver mNewNotificationReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            // The count comes from the server and replaces the current value. It does not add to
            // it.
            UtilMethods.INSTANCE.GetNotifications(getActivity(), new UtilMethods.ApiCallBack() {
                @Override
                public void onSucess(Object responseData) {
                    notificationCount = (int) responseData;
                    setNotificationCount();


                }
            });

        }
    };

    /**
     * Called by the host after onAttach registered this fragment. responseData must be an
     * OpTypeResponse.
     */
    @Override
    public void onRefresh(Object responseData) {
        OpTypeResponse opTypeDetail=(OpTypeResponse)responseData;
        // Rebuilds the grid from the supplied op types, then reloads news whenever this is called.
        setDashBoardData(opTypeDetail);
        UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);

    }
}
