/*
 * Shows bid setting records as cards in a RecyclerView, reusing the adapter_team_member layout and
 * hiding the sections these records do not fill. The constructor keeps the caller's list as the
 * displayed list and copies all its items into a second list. filter rebuilds the displayed list
 * from that copy by matching the bid provider and then redraws. Binding and the item count read
 * only the displayed list. Unlike the bidding report card, each row shows the scheduled
 * declaration time, and the customer-name field carries the provider and bid id.
 */
package com.melvevia.ozzyrechargenew.com.BiddingReport.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.ozzyrechargenew.com.BiddingReport.API.BidSettingDetail;
import com.melvevia.ozzyrechargenew.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResultDeclaredReportAdapter extends RecyclerView.Adapter<ResultDeclaredReportAdapter.MyViewHolder> {

    String charText = "";

    private Context mContext;
    private List<BidSettingDetail> bidSettingDetails;
    /**
     * Full copy taken at construction; filter reads from it, so records dropped by one query come
     * back when a later query matches them or the query is empty.
     */
    private List<BidSettingDetail> allBidSettingDetails;

    public ResultDeclaredReportAdapter(Context mContext, List<BidSettingDetail> bidSettingDetails) {
        // This is the caller's list object, so filter's clear and add also change the caller's
        // list.
        this.bidSettingDetails = bidSettingDetails;
        this.mContext = mContext;
        allBidSettingDetails = new ArrayList<>();
        allBidSettingDetails.addAll(bidSettingDetails);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_team_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The shared layout also serves the bidding report card, so these five sections are hidden
        // on every bind because these records have no data for them.
        holder.levelView.setVisibility(View.GONE);
        holder.OperatorView.setVisibility(View.GONE);
        holder.mobileView.setVisibility(View.GONE);
        holder.uplineIdView.setVisibility(View.GONE);
        holder.BiddingDateView.setVisibility(View.GONE);

        BidSettingDetail obj = bidSettingDetails.get(position);
        holder.tv_Revenue.setText("" + obj.getRevenue());
        // The customer-name field is reused for the provider, with the bid id on a second line;
        // provider "East" and id 12 show "East", then "Bid Id: 12". A null provider shows NA.
        holder.tv_CustomerName.setText(obj.getBidProvider() != null ? obj.getBidProvider() + "\n" + "Bid Id: " + obj.getBidId() : "NA");

        holder.tv_ResultDeclarationDate.setText(obj.getResultDeclarationTime() != null ? "" + obj.getResultDeclarationTime() : "NA");
        // The declaration-scheduled row is filled here, so this adapter leaves its container
        // visible.
        holder.tv_DeclarationSheduledAt.setText(obj.getDeclaretionSheduledAt() != null ? "" + obj.getDeclaretionSheduledAt() : "NA");
        holder.tv_BidEndDate.setText(obj.getBidEndTime() != null ? "" + obj.getBidEndTime() : "NA");
        holder.tv_BidStartDate.setText(obj.getBidStartTime() != null ? "" + obj.getBidStartTime() : "NA");
        // A winning number of 0 counts as absent and shows NA, as does null.
        holder.tv_WinningNumber.setText(obj.getWinningNumber() != null && obj.getWinningNumber() != 0 ? "" + obj.getWinningNumber() : "NA");


    }

    @Override
    public int getItemCount() {
        return bidSettingDetails.size();
    }

    /**
     * Matches the query as a case-insensitive substring of the provider, in the default locale.
     * Query "ea" keeps "East" and drops a null provider, and an empty query restores every record.
     * charText must not be null.
     */
    public void filter(String charText) {
        this.charText = charText.toLowerCase(Locale.getDefault());

        // Clearing first means each call starts from the full snapshot, not from the last filtered
        // result.
        bidSettingDetails.clear();
        if (charText.length() == 0) {
            bidSettingDetails.addAll(allBidSettingDetails);


        } else {


            for (BidSettingDetail nm : allBidSettingDetails) {


                if (nm.getBidProvider() != null && nm.getBidProvider().toLowerCase(Locale.getDefault()).contains(this.charText)) {
                    bidSettingDetails.add(nm);
                }
            }
        }
        // Redraws all rows, since any mix of records may have been added or removed.
        notifyDataSetChanged();
    }

    /**
     * Looks up each view once per inflated row, including the extra containers that
     * onBindViewHolder hides for this report.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_BiddingAmount, tv_Operator, tv_Revenue, tv_BidNumber, tv_CustomerName, tv_TID, tv_ResultDeclarationDate, tv_BiddingDate, tv_WinningNumber, tv_BidStartDate, tv_BidEndDate, tv_DeclarationSheduledAt;
        /**
         * Containers that group each section of the shared row, so a whole section can be hidden
         * at once.
         */
        private LinearLayout levelView, OperatorView, mobileView, DeclarationSheduledAtView, uplineIdView, BiddingDateView;

        public MyViewHolder(View view) {

            super(view);
            tv_BiddingAmount = view.findViewById(R.id.tv_BiddingAmount);
            tv_Operator = view.findViewById(R.id.tv_Operator);
            tv_Revenue = view.findViewById(R.id.tv_Revenue);
            tv_BidNumber = view.findViewById(R.id.tv_BidNumber);
            tv_CustomerName = view.findViewById(R.id.tv_CustomerName);
            tv_TID = view.findViewById(R.id.tv_TID);
            tv_ResultDeclarationDate = view.findViewById(R.id.tv_ResultDeclarationDate);
            tv_BiddingDate = view.findViewById(R.id.tv_BiddingDate);
            tv_WinningNumber = view.findViewById(R.id.tv_WinningNumber);
            tv_BidStartDate = view.findViewById(R.id.tv_BidStartDate);
            tv_BidEndDate = view.findViewById(R.id.tv_BidEndDate);
            tv_DeclarationSheduledAt = view.findViewById(R.id.tv_DeclarationSheduledAt);

            levelView = view.findViewById(R.id.levelView);
            OperatorView = view.findViewById(R.id.OperatorView);
            mobileView = view.findViewById(R.id.mobileView);
            DeclarationSheduledAtView = view.findViewById(R.id.DeclarationSheduledAtView);
            uplineIdView = view.findViewById(R.id.uplineIdView);
            BiddingDateView = view.findViewById(R.id.BiddingDateView);

        }
    }
}
