/*
 * Shows a searchable list of open bids for the operator type passed in the launching intent.
 * onCreate sets up the views with the list area hidden, then requests the bids through
 * UtilMethods.openBid. On a non-empty result it reveals the list, builds a BiddingReportAdapter
 * and only then connects the search box to the adapter's filter. An empty bid list, an exception
 * while starting the request and a missing network each end in an error dialog from UtilMethods
 * instead of the list.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;
import com.melvevia.ozzyrechargenew.com.usefull.CustomLoader;

import java.util.List;

public class BiddingReportScreen extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recycler_view;
    LinearLayout ll_mainLayout;
    LinearLayoutManager mLayoutManager;
    BiddingReportAdapter biddingReportAdapter;
    CustomLoader loader;
    SearchView search_all;
    String OpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_report_screen);
        findViewByIds();


        // Requires the launching intent to carry extras with an "OpType" string, which is passed
        // unchanged to the bid request.
        OpType = getIntent().getExtras().getString("OpType");
        hitBiddingOpenApi();
    }

    private void findViewByIds() {

        loader = new CustomLoader(BiddingReportScreen.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        search_all=findViewById(R.id.search_all);
        // Expands the search box at once instead of showing only its icon.
        search_all.setIconified(false);
        search_all.setQueryHint("Search Bid Provider");

        ll_mainLayout = findViewById(R.id.ll_mainLayout);
        recycler_view = findViewById(R.id.rv_bidding);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Bidding \n" + "Tell us your number and we will figure out the rest");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Kept hidden until the request returns at least one bid.
        ll_mainLayout.setVisibility(View.GONE);
    }

    private void hitBiddingOpenApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(BiddingReportScreen.this)) {
            // The loader cannot be dismissed by the back key or an outside tap while the request
            // runs.
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            try {
                UtilMethods.INSTANCE.openBid(BiddingReportScreen.this, OpType, loader, new UtilMethods.ApiCallBack() {
                    @Override
                    public void onSucess(Object obj) {
                        // The result is cast to OpenBidResponse; a null result leaves the screen
                        // as it is, with the list still hidden.
                        OpenBidResponse openBidResponse = (OpenBidResponse) obj;
                        if (openBidResponse != null) {
                            List<OpenBidOb> openBidResponseList = openBidResponse.getOpenBids();
                            if (openBidResponseList != null && openBidResponseList.size() > 0) {
                                ll_mainLayout.setVisibility(View.VISIBLE);
                                biddingReportAdapter = new BiddingReportAdapter(BiddingReportScreen.this, openBidResponseList);
                                recycler_view.setLayoutManager(new LinearLayoutManager(BiddingReportScreen.this));
                                recycler_view.setHasFixedSize(true);

                                recycler_view.setAdapter(biddingReportAdapter);
                                // The listener is set only here, after the adapter exists, so
                                // typing before the bids arrive filters nothing and filter is
                                // never called on a null adapter.
                                search_all.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                    @Override
                                    public boolean onQueryTextSubmit(String query) {
                                        // Submitting does nothing extra, since the list already
                                        // follows each text change.
                                        return false;
                                    }

                                    @Override
                                    public boolean onQueryTextChange(String newText) {
                                        // Filters on every keystroke; returning false leaves the
                                        // SearchView's default handling in place.
                                        biddingReportAdapter.filter(newText);

                                        return false;
                                    }
                                });
                            } else {
                                ll_mainLayout.setVisibility(View.GONE);
                                UtilMethods.INSTANCE.Failed(BiddingReportScreen.this, "No Bidding Report Found!!");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // An exception thrown while starting the request hides the list and shows the
                // exception's message.
                ll_mainLayout.setVisibility(View.GONE);
                UtilMethods.INSTANCE.Error(BiddingReportScreen.this, e.getMessage());
            }

        } else {
            UtilMethods.INSTANCE.NetworkError(BiddingReportScreen.this, getResources().getString(R.string.err_msg_network_title), getResources()
                    .getString(R.string.err_msg_network));
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
