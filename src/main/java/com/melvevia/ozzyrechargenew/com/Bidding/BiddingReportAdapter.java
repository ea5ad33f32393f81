/*
 * Binds open bids to RecyclerView rows, showing each bid's provider, start and end times, result
 * time and revenue, and opens DoBidScreen for a tapped bid. The shown list is the caller's own
 * list object, while a second list keeps a copy of every bid taken at construction. filter
 * rebuilds the shown list from that copy and then refreshes the whole view.
 */
package com.melvevia.ozzyrechargenew.com.Bidding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.ozzyrechargenew.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BiddingReportAdapter extends RecyclerView.Adapter<BiddingReportAdapter.MyViewHolder> {

    int resourceId = 0;
    private Context mContext;
    private List<OpenBidOb> openBidsList;
    /**
     * Copy of every bid passed to the constructor; filter reads only from here, so clearing the
     * shown list never loses items.
     */
    private List<OpenBidOb> openBidsListStatus;

    String charText = "";
    public BiddingReportAdapter(Context context,List<OpenBidOb> openBids) {
        // The shown list is the caller's list itself, so filter clearing and refilling it also
        // changes that list for the caller.
        this.openBidsList = openBids;
        this.mContext = context;
        this.openBidsListStatus = new ArrayList<>();
        this.openBidsListStatus.addAll(openBids);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bidding_report, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OpenBidOb openBidOb = openBidsList.get(position);

        // Each text falls back to "NA" when its value is null or only whitespace; otherwise the
        // trimmed value is shown.
        holder.tv_BidProvider.setText((openBidOb.getBidProvider() != null && !openBidOb.getBidProvider().trim().isEmpty()) ? openBidOb.getBidProvider().trim() : "NA");
        holder.tv_BidStartTime.setText((openBidOb.getBidStartTime() != null && !openBidOb.getBidStartTime().trim().isEmpty()) ? openBidOb.getBidStartTime().trim() : "NA");
        holder.tv_BidEndTime.setText((openBidOb.getBidEndTime() != null && !openBidOb.getBidEndTime().trim().isEmpty()) ? openBidOb.getBidEndTime().trim() : "NA");
        holder.tv_Result.setText((openBidOb.getResultDeclarationTime() != null && !openBidOb.getResultDeclarationTime().trim().isEmpty()) ? openBidOb.getResultDeclarationTime().trim() : "NA");
        // Revenue is only null-checked and turned into text by concatenation, so a revenue of 12.5
        // shows as "12.5".
        holder.tv_Revenue.setText((openBidOb.getRevenue() != null) ? "" + openBidOb.getRevenue() : "NA");

        holder.btn_Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bid goes to the next screen as an extra under the key "OpenBidOb", so
                // OpenBidOb must be Parcelable or Serializable for this putExtra overload to
                // apply.
                mContext.startActivity(new Intent(mContext, DoBidScreen.class)
                        .putExtra("OpenBidOb",openBidOb)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public int getItemCount() {
        return openBidsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_BidProvider, tv_BidStartTime, tv_BidEndTime, tv_Result, tv_Revenue;
        private AppCompatButton btn_Action;

        public MyViewHolder(View view) {
            super(view);
            tv_BidProvider = view.findViewById(R.id.tv_BidProvider);
            tv_BidStartTime = view.findViewById(R.id.tv_BidStartTime);
            tv_BidEndTime = view.findViewById(R.id.tv_BidEndTime);
            tv_Result = view.findViewById(R.id.tv_Result);
            tv_Revenue = view.findViewById(R.id.tv_Revenue);
            btn_Action = view.findViewById(R.id.btn_Action);
        }
    }


    /**
     * Matching is a case-insensitive substring test on the provider in the default locale, and
     * bids with a null provider never match. For example the query "NET" becomes "net" and keeps a
     * provider named "Alpha Net". An empty query restores every bid from the copy.
     */
    public void filter(String charText) {
        this.charText = charText.toLowerCase(Locale.getDefault());
        openBidsList.clear();
        if (charText.length() == 0) {
            openBidsList.addAll(openBidsListStatus);
        } else {
            for (OpenBidOb bd : openBidsListStatus) {
                if (bd.getBidProvider() != null && bd.getBidProvider().toLowerCase(Locale.getDefault()).contains(this.charText)) {
                    openBidsList.add(bd);
                }
            }
        }
        // A full refresh is used because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }
}
