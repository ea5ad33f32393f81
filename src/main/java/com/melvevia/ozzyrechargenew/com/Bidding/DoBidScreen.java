/*
 * Collects a bid for one open bid round and sends it to the server. onCreate binds the views and
 * reads the OpenBidOb passed under the intent extra key "OpenBidOb" to get the round id, the
 * number range and the prefill amount; setValues then fills the amount field and the number
 * spinner. Tapping submit runs validationForm and checks the network. It then builds a DoBidReq
 * from the form, the round and the stored login session, and hands it to UtilMethods.doBid along
 * with the loader. On success the server message is shown and the customer fields are cleared. The
 * spinner listener and the submit handler share selectedNumber.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.melvevia.ozzyrechargenew.com.Login.dto.LoginResponse;
import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;
import com.melvevia.ozzyrechargenew.com.Util.UtilMethods;
import com.melvevia.ozzyrechargenew.com.usefull.CustomLoader;

import java.util.ArrayList;
import java.util.List;

public class DoBidScreen extends AppCompatActivity {
    CustomLoader loader;
    Toolbar toolbar;
    EditText et_biding_amount,et_customerName,et_customerMobile;
    Spinner spin_number;
    Button btn_submit,btn_Cancel;
    int minBidValue,maxBidValue;
    /**
     * selectedNumber holds the chosen spinner value as text and stays null until the spinner
     * reports a selection. bidId is the round id as text, and sumOfBiddingAmount is the amount put
     * in the amount field when the screen opens.
     */
    String sumOfBiddingAmount,selectedNumber,OpType,bidId;
    /**
     * Gets one entry per whole number from minBidValue to maxBidValue and backs the spinner
     * adapter.
     */
    List<Integer> spinList=new ArrayList<>();
    String[]spinArray;
    OpenBidOb openBidOb;
    LinearLayout ll_mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_bid_screen);
        findViewByIds();
        // The round arrives as a Serializable extra under the key "OpenBidOb", so OpenBidOb has to
        // stay Serializable for this lookup to work.
        openBidOb=(OpenBidOb) getIntent().getExtras().getSerializable("OpenBidOb");
        // If there is no bid object, minBidValue and maxBidValue stay 0 and the spinner offers only
        // the number 0.
        if(openBidOb!=null){
            // The Integer getters are unboxed into the int fields here.
            minBidValue=openBidOb.getMinBidValue();
            maxBidValue=openBidOb.getMaxBidValue();
            bidId=String.valueOf(openBidOb.getBidId());
            sumOfBiddingAmount=openBidOb.getSumOfBiddingAmount();
        }
        // This runs after the bid fields are read because it builds the number list from minBidValue
        // and maxBidValue.
        setValues();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validationForm()){
                    if(UtilMethods.INSTANCE.isNetworkAvialable(DoBidScreen.this)){
                        // Session values for the request come from the stored login preference,
                        // which is parsed back into a LoginResponse with Gson.
                        String loginPref = UtilMethods.INSTANCE.getLoginPref(DoBidScreen.this);
                        LoginResponse response = new Gson().
                                fromJson(loginPref, LoginResponse.class);
                        DoBidReq req=new DoBidReq();
                        req.setBidID(bidId);
                        // selectedNumber is the toString of an Integer from spinList, so parsing
                        // it gives back the chosen number; for example "7" becomes 7.
                        req.setBidNumber(Integer.parseInt(selectedNumber));
                        // The trimmed amount text is parsed as a double; validationForm has
                        // already rejected an empty field.
                        req.setBidAmount(Double.parseDouble(et_biding_amount.getText().toString().trim()));
                        req.setCustomerName(et_customerName.getText().toString().trim());
                        req.setCustomerMobile(et_customerMobile.getText().toString().trim());
                        req.setAppid(ApplicationConstant.INSTANCE.APP_ID);
                        req.setImei(UtilMethods.INSTANCE.getIMEI(DoBidScreen.this));
                        req.setRegKey(UtilMethods.INSTANCE.getFCMRegKey(DoBidScreen.this));
                        // The version sent with every bid is this fixed string.
                        req.setVersion("3.0");
                        req.setSerialNo(UtilMethods.INSTANCE.getSerialNo(DoBidScreen.this));
                        req.setLoginTypeID(response.getData().getLoginTypeID());
                        req.setUserID(response.getData().getUserID());
                        req.setSession(response.getData().getSession());
                        req.setSessionID(response.getData().getSessionID());
                        // The loader is shown and made non-cancelable before the call, so back or
                        // an outside touch cannot dismiss it while the request runs; doBid
                        // receives the same loader.
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // The catch covers only exceptions thrown while starting the doBid call,
                        // and it shows their message through UtilMethods.Error.
                        try {
                            UtilMethods.INSTANCE.
                                    doBid(DoBidScreen.this, req, loader, new UtilMethods.ApiCallBack() {
                                        @Override
                                        public void onSucess(Object object) {
                                            // The callback result is cast to DoBidResponse so its
                                            // message can be shown.
                                            DoBidResponse response = (DoBidResponse)object;
                                            UtilMethods.INSTANCE.Successful(DoBidScreen.this,""+response.getMsg());
                                            // Only the customer fields are cleared, so the amount
                                            // and the chosen number stay in place for another bid.
                                            et_customerMobile.setText("");
                                            et_customerName.setText("");

                                        }
                                    });
                        }catch (Exception e){
                            UtilMethods.INSTANCE.Error(DoBidScreen.this, e.getMessage());
                        }
                    }else{
                        UtilMethods.INSTANCE.NetworkError(DoBidScreen.this,
                                getResources().getString(R.string.err_msg_network_title),
                                getResources().getString(R.string.err_msg_network));
                    }

                }
            }
        });
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first problem. A missing number shows a toast,
     * while an empty amount, name or mobile field gets focus and an inline error. Text is trimmed
     * first, so whitespace alone counts as empty. Returns true only when all four checks pass.
     */
    private boolean validationForm() {
        if(selectedNumber==null){
            Toast.makeText(this,"Select Number",Toast.LENGTH_LONG).show();
            return false;
        }else if(et_biding_amount.getText().toString().trim().isEmpty()){
            et_biding_amount.requestFocus();
            et_biding_amount.setError("Should not be empty!!");
            return false;
        }else if(et_customerName.getText().toString().trim().isEmpty()){
            et_customerName.requestFocus();
            et_customerName.setError("Should not be empty!!");
            return false;
        }else if(et_customerMobile.getText().toString().trim().isEmpty()){
            et_customerMobile.requestFocus();
            et_customerMobile.setError("Should not be empty!!");
            return false;
        } return true;
    }

    /**
     * Creates the loader with a translucent full-screen theme, sets the toolbar title and back
     * arrow, and looks up the form views. onCreate calls it before anything that uses those views.
     */
    private void findViewByIds() {
        loader=new CustomLoader(DoBidScreen.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Submit Bid");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_biding_amount=findViewById(R.id.et_biding_amount);
        et_customerName=findViewById(R.id.et_customerName);
        et_customerMobile=findViewById(R.id.et_customerMobile);
        spin_number=findViewById(R.id.spin_number);
        btn_submit=findViewById(R.id.btn_submit);
        btn_Cancel=findViewById(R.id.btn_Cancel);
    }

    /**
     * Prefills the amount with sumOfBiddingAmount, or with empty text when that is null. It then
     * adds every whole number from minBidValue to maxBidValue inclusive to spinList. For example,
     * min 1 and max 5 give five entries, 1 through 5. If max is below min, the list stays empty.
     */
    private void setValues() {
        et_biding_amount.setText(sumOfBiddingAmount != null ? sumOfBiddingAmount : "");
        for (int i=minBidValue;i<=maxBidValue;i++){
            spinList.add(i);
        }
        ArrayAdapter adapter = new ArrayAdapter(DoBidScreen.this,
                android.R.layout.simple_spinner_item, spinList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_number.setAdapter(adapter);
        spin_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected Integer is kept as text and parsed back when the request is built.
                selectedNumber=spin_number.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
