/*
 * Loads and lists bids for the signed-in user, once when the screen opens and again after each
 * submit of the filter dialog. A single load method builds a request from the stored login JSON
 * plus every current filter field, shows a blocking loader, and passes the call to a shared helper
 * that answers through success or error callbacks. A non-empty list gets a fresh adapter; any
 * other outcome hides the list and shows a message. The flag field, 0 at start and 1 after any
 * filter submit, decides whether messages name today or the chosen date range.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.UI;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReport;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReportReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReportResponse;
import com.melvevia.ozzyrechargenew.com.Login.dto.LoginResponse;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.CustomFilterDialogUtils.BiddingReportCustomFilterDialog;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;
import com.melvevia.ozzyrechargenew.com.usefull.CustomLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class GetBidReportScreen extends AppCompatActivity {
    RecyclerView recycler_view;
    String todatay;
    private List<GetBiddingReport> getBiddingReport;
    GetBiddingReportAdapter mAdapter;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    SearchView search_all;
    /**
     * Declared for a search box that onCreate never binds or uses.
     */
    boolean visibleFlag = false;
    /**
     * Set to 0 for the first load and 1 after a filter submit; it only picks the message wording.
     */
    int flag = 0;
    /**
     * Display dates in the "dd MMM yyyy" form, sent as text in the request.
     */
    private String filterFromDate = "";
    private String filterToDate = "";
    private int filterOid;
    private String filterChooseCriteria = "";
    private String filterEnterCriteria = "";
    private int filterChooseCriteriaId;
    /**
     * Defaults until the filter dialog returns new values: at most 50 rows and op type id 21.
     */
    private int filterTopValue = 50;
    private int filterOpTypeID = 21;
    private BiddingReportCustomFilterDialog mCustomFilterDialog;
    private Toolbar toolbar;
    //loader
    CustomLoader loader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_bid_report_screen);
        mCustomFilterDialog = new BiddingReportCustomFilterDialog(this);
        /*pre-requiremnts intializtion and basic funtionality*/
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so the stored month is one higher than the raw value.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps English month names whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        // From and to both start as today, so the first load covers one day.
        filterFromDate = sdf.format(new Date());
        filterToDate = sdf.format(new Date());
        todatay = sdf.format(calendar.getTime());
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        recycler_view = findViewById(R.id.recycler_view);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Bid Report");
        // The toolbar must be the action bar for the filter menu item to appear on it.
        setSupportActionBar(toolbar);


        flag = 0;
        // First load using the default one-day range.
        hitBiddingReportApi();


    }

    private void hitBiddingReportApi() {
        // With no network only the network dialog appears; the list is left as it was.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            try {
                // Built before the loader opens, so a failure parsing the login data skips the
                // loader and goes to the catch below.
                GetBiddingReportReq req = getLoginData();

                loader.show();
                // The loader cannot be cancelled by back or an outside tap while the call runs.
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.getBiddingReport(GetBidReportScreen.this, req, loader,
                        new UtilMethods.ApiCallBackTwoMethod() {
                            @Override
                            public void onSucess(Object response) {
                                GetBiddingReportResponse resp = (GetBiddingReportResponse) response;
                                // Null-checked so a missing response ends in the not-found branch
                                // instead of throwing.
                                getBiddingReport = resp != null ? resp.getGetBiddingReport() : null;
                                // A null response or list, or an empty list, hides the rows of
                                // the last load and shows the not-found text.
                                if (getBiddingReport != null && getBiddingReport.size() > 0) {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    // Each load builds a new adapter and layout manager, dropping
                                    // the rows of any earlier load.
                                    mAdapter = new GetBiddingReportAdapter(GetBidReportScreen.this, getBiddingReport);
                                    recycler_view.setLayoutManager(new LinearLayoutManager(GetBidReportScreen.this));
                                    recycler_view.setHasFixedSize(true);
                                    recycler_view.setAdapter(mAdapter);

                                } else {
                                    recycler_view.setVisibility(View.GONE);
                                    // Flag 0 names today only; after filtering the message shows
                                    // the from and to dates.
                                    if (flag == 0) {
                                        UtilMethods.INSTANCE.Error(GetBidReportScreen.this,
                                                "No Record Found ! on \n " + todatay);

                                    } else {
                                        UtilMethods.INSTANCE.Error(GetBidReportScreen.this,
                                                "No Record Found ! between \n " + filterFromDate + " to " + filterToDate);

                                    }
                                }
                            }

                            @Override
                            public void onError(String response) {
                                // On failure the list is hidden and the server's text is shown
                                // with the date wording chosen by flag.
                                recycler_view.setVisibility(View.GONE);
                                if (flag == 0) {
                                    UtilMethods.INSTANCE.Failed(GetBidReportScreen.this, response + " on \n " + todatay);
                                } else {
                                    UtilMethods.INSTANCE.Failed(GetBidReportScreen.this, response + " between \n " + filterFromDate + " to " + filterToDate);
                                }

                            }
                        });
            } catch (Exception exception) {
                // An exception raised while building or sending the request hides the list and
                // shows its message.
                recycler_view.setVisibility(View.GONE);
                UtilMethods.INSTANCE.Error(GetBidReportScreen.this, exception.getMessage());

            }

        } else {
            UtilMethods.INSTANCE.NetworkError(GetBidReportScreen.this,
                    getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Parses the saved login JSON with Gson and fills a new request from app, device, session and
     * all filter values. A null login or a non-numeric id throws here, and the caller's catch
     * reports it.
     */
    private GetBiddingReportReq getLoginData() {
        String jsonResponse = UtilMethods.INSTANCE.getLoginPref(this);
        Gson gson = new Gson();
        LoginResponse loginResponse = gson.fromJson(jsonResponse, LoginResponse.class);

        GetBiddingReportReq req = new GetBiddingReportReq();
        req.setAppid(ApplicationConstant.INSTANCE.APP_ID);
        req.setImei(UtilMethods.INSTANCE.getIMEI(this));
        req.setRegKey(UtilMethods.INSTANCE.getFCMRegKey(this));
        // The version sent is always "3.0".
        req.setVersion("3.0");
        req.setSerialNo(UtilMethods.INSTANCE.getSerialNo(this));
        req.setLoginTypeID(Integer.parseInt(loginResponse.getData().getLoginTypeID()));
        req.setUserID(Integer.parseInt(loginResponse.getData().getUserID()));
        req.setSession(loginResponse.getData().getSession());
        req.setSessionID(Integer.parseInt(loginResponse.getData().getSessionID()));
        req.setFromDate(filterFromDate);
        req.setToDate(filterToDate);
        req.setTopRows(filterTopValue);
        req.setOpTypeID(filterOpTypeID);
        req.setOid(filterOid);
        // Criteria id and text from the filter dialog go into this request along with the date,
        // row, op type and oid values.
        req.setCriteria(filterChooseCriteriaId);
        req.setCriteriaText(filterEnterCriteria);
        // Fixed values sent on every load: no export, status 0, and empty account and child mobile
        // text.
        req.setExport(false);
        req.setStatus(0);
        req.setAccountNo("");
        req.setChildMobile("");
        return req;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Returning true makes the filter item show on the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_filter) {
            // The dialog opens preset with the current filter values, and the first argument
            // selects its bid-report mode.
            mCustomFilterDialog.biddingFilter("BiddingReport", filterFromDate, filterToDate, filterTopValue,
                    filterOpTypeID, filterOid, filterChooseCriteriaId, filterChooseCriteria, filterEnterCriteria, new BiddingReportCustomFilterDialog.BiddingReportCallBack() {
                        @Override
                        public void onSubmitClick(String from, String to, int top, int opType, int operator, int criteriaId, String criteriaText) {

                            filterFromDate = from;
                            filterToDate = to;
                            filterTopValue = top;
                            filterOpTypeID = opType;
                            filterOid = operator;
                            filterChooseCriteriaId = criteriaId;
                            filterEnterCriteria = criteriaText;
                            // Flag is set before reloading so the messages use the submitted
                            // range.
                            flag = 1;
                            hitBiddingReportApi();
                        }
                    });
            // True consumes the filter tap; other items fall through to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
