/*
 * Loads and lists the bidding results declared for the signed-in user, once when the screen opens
 * and again after each submit of the filter dialog. Both loads run through one method, which
 * builds a request from the stored login JSON and the current filter fields, shows a blocking
 * loader, and passes the call to a shared helper that answers through a success or an error
 * callback. A non-empty result gets a fresh adapter; any other outcome hides the list and shows a
 * message. The flag field, 0 for the first load and 1 after any filter submit, decides whether
 * that message names today or the filtered date range.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.UI;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BidSettingDetail;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredReport;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredReportReq;
import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BiddingResultDeclaredRsponse;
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

public class BiddingResultDeclaredReportScreen extends AppCompatActivity {
    ImageView noData;
    RecyclerView recycler_view;
    String todatay;
    ResultDeclaredReportAdapter mAdapter;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private Calendar myCalendarFrom;
    private Calendar myCalendarTo;
    private Toolbar toolbar;
    /**
     * Set to 0 for the load from onCreate and to 1 once the filter is submitted; it only changes
     * the wording of the empty and error messages.
     */
    int flag = 0;
    /**
     * Kept as display text in the "dd MMM yyyy" form set in onCreate or returned by the filter
     * dialog, and sent as it is in the request.
     */
    private String filterFromDate = "";
    private String filterToDate = "";
    private int filterOid;
    private String filterChooseCriteria = "";
    private String filterEnterCriteria = "";
    private int filterChooseCriteriaId;
    /**
     * Defaults sent until the filter dialog returns other values: at most 50 rows and op type id
     * 21.
     */
    private int filterTopValue = 50;
    private int filterOpTypeID = 21;
    private BiddingReportCustomFilterDialog mCustomFilterDialog;
    //loader
    CustomLoader loader;

    /**
     * Filled by each successful response, and null when the response or its report is null.
     */
    private List<BidSettingDetail> bidSettingDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_result_declared_report_screen);
        mCustomFilterDialog = new BiddingReportCustomFilterDialog(this);
        /*pre-requiremnts intializtion and basic funtionality*/
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so March comes back as 2 and is stored as 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps the month as an English three-letter name on any device language, with a
        // two-digit day and four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        // From and to both start as today, so the first request covers only the current day.
        filterFromDate = sdf.format(new Date());
        filterToDate = sdf.format(new Date());
        // Same text as the default dates; used in the messages while flag is 0.
        todatay = sdf.format(calendar.getTime());

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        recycler_view = findViewById(R.id.recycler_view);
        noData = findViewById(R.id.noData);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Bid Result Report");
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the
        // filter item on it.
        setSupportActionBar(toolbar);


        flag = 0;
        // First load with the default one-day range.
        hitResultDeclaredReportApi();


    }

    private void hitResultDeclaredReportApi() {
        // Without a network only the network dialog is shown, and the list keeps whatever it
        // showed before.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            try {
                // Built before the loader opens, so if parsing the stored login throws, the catch
                // below runs with no loader on screen.
                BiddingResultDeclaredReportReq req = getLoginData();

                loader.show();
                // The loader cannot be dismissed by back or an outside tap; it is handed to the
                // helper along with the request.
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.biddingResultDeclaredReport(BiddingResultDeclaredReportScreen.this, req, loader,
                        new UtilMethods.ApiCallBackTwoMethod() {
                            @Override
                            public void onSucess(Object response) {
                                BiddingResultDeclaredRsponse resp = (BiddingResultDeclaredRsponse) response;

                                // Each step is null-checked, so a missing response or report ends
                                // in the not-found branch rather than an exception.
                                BiddingResultDeclaredReport biddingResultDeclaredReport = resp != null ? resp.getBiddingResultDeclaredReport() : null;
                                bidSettingDetails = biddingResultDeclaredReport != null ? biddingResultDeclaredReport.getBidSettingDetails() : null;
                                // A null response, report or list, or an empty list, hides the
                                // rows of the last load and shows the not-found message.
                                if (bidSettingDetails != null && bidSettingDetails.size() > 0) {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    // A new adapter and layout manager are set on each load,
                                    // replacing the rows of any earlier load.
                                    mAdapter = new ResultDeclaredReportAdapter(BiddingResultDeclaredReportScreen.this, bidSettingDetails);
                                    recycler_view.setLayoutManager(new LinearLayoutManager(BiddingResultDeclaredReportScreen.this));
                                    recycler_view.setHasFixedSize(true);
                                    recycler_view.setAdapter(mAdapter);

                                } else {
                                    recycler_view.setVisibility(View.GONE);
                                    // Flag 0 names only today; after a filter submit the message
                                    // names the chosen from and to dates.
                                    if (flag == 0) {
                                        UtilMethods.INSTANCE.Error(BiddingResultDeclaredReportScreen.this,
                                                "No Record Found ! on \n " + todatay);

                                    } else {
                                        UtilMethods.INSTANCE.Error(BiddingResultDeclaredReportScreen.this,
                                                "No Record Found ! between \n " + filterFromDate + " to " + filterToDate);

                                    }
                                }
                            }

                            @Override
                            public void onError(String response) {
                                // A failed call hides the list and shows the server's text with
                                // the same date wording chosen by flag.
                                recycler_view.setVisibility(View.GONE);
                                if (flag == 0) {
                                    UtilMethods.INSTANCE.Failed(BiddingResultDeclaredReportScreen.this, response + " on \n " + todatay);
                                } else {
                                    UtilMethods.INSTANCE.Failed(BiddingResultDeclaredReportScreen.this, response + " between \n " + filterFromDate + " to " + filterToDate);
                                }

                            }
                        });
            } catch (Exception exception) {
                // Any exception thrown while building or sending the request hides the list and
                // shows the exception's message.
                recycler_view.setVisibility(View.GONE);
                UtilMethods.INSTANCE.Error(BiddingResultDeclaredReportScreen.this, exception.getMessage());

            }

        } else {
            UtilMethods.INSTANCE.NetworkError(BiddingResultDeclaredReportScreen.this,
                    getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Reads the saved login JSON with Gson and copies app, device, session and filter values into
     * a new request. A missing login or a non-numeric id throws here, and the caller's catch turns
     * that into an error message.
     */
    private BiddingResultDeclaredReportReq getLoginData() {
        String jsonResponse = UtilMethods.INSTANCE.getLoginPref(this);
        Gson gson = new Gson();
        LoginResponse loginResponse = gson.fromJson(jsonResponse, LoginResponse.class);

        BiddingResultDeclaredReportReq req = new BiddingResultDeclaredReportReq();
        req.setAppid(ApplicationConstant.INSTANCE.APP_ID);
        req.setImei(UtilMethods.INSTANCE.getIMEI(this));
        req.setRegKey(UtilMethods.INSTANCE.getFCMRegKey(this));
        // The version is fixed at "3.0", whatever build is running.
        req.setVersion("3.0");
        req.setSerialNo(UtilMethods.INSTANCE.getSerialNo(this));
        req.setLoginTypeID(Integer.parseInt(loginResponse.getData().getLoginTypeID()));
        req.setUserID(Integer.parseInt(loginResponse.getData().getUserID()));
        req.setSession(loginResponse.getData().getSession());
        req.setSessionID(Integer.parseInt(loginResponse.getData().getSessionID()));
        // Only the date range, row count, op type and oid are taken from the filter; the criteria
        // id and text kept in fields are not put in this request.
        req.setFromDate(filterFromDate);
        req.setToDate(filterToDate);
        req.setTopRows(filterTopValue);
        req.setOpTypeID(filterOpTypeID);
        req.setOid(filterOid);
        return req;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Returning true makes the inflated filter item show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_filter) {
            // The dialog is opened with the current filter values, so it starts from the last
            // choices; the first argument selects the dialog's result-declared mode.
            mCustomFilterDialog.biddingFilter("BiddingResultDeclared", filterFromDate, filterToDate, filterTopValue,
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
                            // Flag is set before the reload so its messages use the new date
                            // range.
                            flag = 1;
                            hitResultDeclaredReportApi();
                        }
                    });
            // True marks the filter tap as handled; every other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
