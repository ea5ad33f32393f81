/*
 * Shows bid records as cards in a RecyclerView, filling the adapter_team_member layout from each
 * GetBiddingReport. The constructor uses the caller's list as the displayed list and also copies
 * its items into a second list that holds them all. filter rebuilds the displayed list from that
 * copy by matching the bid provider, then asks the view to redraw. onBindViewHolder and
 * getItemCount read only the displayed list, so they show what the last filter call left.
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

import com.melvevia.ozzyrechargenew.com.BiddingReport.API.GetBiddingReport;
import com.melvevia.ozzyrechargenew.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetBiddingReportAdapter extends RecyclerView.Adapter<GetBiddingReportAdapter.MyViewHolder> {

    /**
     * Holds the lowercased query from the latest filter call and starts empty, which means no
     * filter.
     */
    String charText = "";
    String from;

    private Context mContext;
    private List<GetBiddingReport> getBiddingReport;
    /**
     * Snapshot taken once at construction, so items the caller adds to its list later are not in
     * it. filter always reads from here, which lets cleared queries bring back records that an
     * earlier query removed.
     */
    private List<GetBiddingReport> allGetBiddingReport;

    public GetBiddingReportAdapter(Context mContext, List<GetBiddingReport> getBiddingReport) {
        // The displayed list is the caller's own list object, so filter's clear and add change the
        // caller's list too.
        this.getBiddingReport = getBiddingReport;
        this.mContext = mContext;
        allGetBiddingReport = new ArrayList<>();
        allGetBiddingReport.addAll(getBiddingReport);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_team_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The layout has a declaration-scheduled row that this report never fills, so it is hidden
        // on every bind.
        holder.DeclarationSheduledAtView.setVisibility(View.GONE);

        GetBiddingReport obj = getBiddingReport.get(position);
       holder.tv_BiddingAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + obj.getBidAmount());
        // A null, empty or whitespace-only provider shows NA. Otherwise the provider is trimmed,
        // so "  West  " shows as "West".
        holder.tv_Operator.setText(obj.getBidProvider() != null && !obj.getBidProvider().trim().isEmpty() ? obj.getBidProvider().trim() : "NA");
        holder.tv_Revenue.setText("" + obj.getRevenue());
        holder.tv_BidNumber.setText("" + obj.getBidNumber());
        // When a name exists, the mobile number goes on a second line in brackets; name "A" with
        // mobile "98" shows "A", then "[98]".
        holder.tv_CustomerName.setText(obj.getCustomerName() != null ? obj.getCustomerName() + "\n" + "[" + obj.getCustomerMobile() + "]" : "NA");

        holder.tv_TID.setText(obj.getTid() != null ? "" + obj.getTid() : "NA");
        holder.tv_ResultDeclarationDate.setText(obj.getResultDeclarationTime() != null ? "" + obj.getResultDeclarationTime() : "NA");
        holder.tv_BiddingDate.setText(obj.getBidTime() != null ? "" + obj.getBidTime() : "NA");
        holder.tv_BidEndDate.setText(obj.getBidEndTime() != null ? "" + obj.getBidEndTime() : "NA");
        holder.tv_BidStartDate.setText(obj.getBidStartTime() != null ? "" + obj.getBidStartTime() : "NA");
        // A winning number of 0 is treated like null, so it shows NA rather than the digit.
        holder.tv_WinningNumber.setText(obj.getWinningNumber() != null && obj.getWinningNumber() != 0 ? "" + obj.getWinningNumber() : "NA");
    }

    @Override
    public int getItemCount() {
        return getBiddingReport.size();
    }

    /**
     * Keeps each record whose provider contains the query, ignoring case in the default locale.
     * Query "ea" keeps "East" and "Sea Line", and a null provider never matches. An empty query
     * restores every record, and charText must not be null.
     */
    public void filter(String charText) {
        this.charText = charText.toLowerCase(Locale.getDefault());

        // Emptying first makes both branches rebuild from the full snapshot instead of narrowing
        // the previous result.
        getBiddingReport.clear();
        if (charText.length() == 0) {
            getBiddingReport.addAll(allGetBiddingReport);
        } else {


            for (GetBiddingReport nm : allGetBiddingReport) {
                if (nm.getBidProvider() != null && nm.getBidProvider().toLowerCase(Locale.getDefault()).contains(this.charText)) {
                    getBiddingReport.add(nm);
                }
            }
        }
        // Redraws every row because any item may have been removed or restored.
        notifyDataSetChanged();
    }

    /**
     * Looks up each view once per inflated row so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_BiddingAmount, tv_Operator, tv_Revenue, tv_BidNumber, tv_CustomerName, tv_TID, tv_ResultDeclarationDate, tv_BiddingDate, tv_WinningNumber, tv_BidStartDate, tv_BidEndDate;
        /**
         * Containers for whole sections of the row, which can be hidden as a group.
         */
        private LinearLayout levelView, OperatorView, DeclarationSheduledAtView;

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

            levelView = view.findViewById(R.id.levelView);
            OperatorView = view.findViewById(R.id.OperatorView);
            DeclarationSheduledAtView = view.findViewById(R.id.DeclarationSheduledAtView);

        }
    }
}
