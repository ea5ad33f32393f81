/*
 * Binds each AssignedOpType to a row inflated from layoutId, sets its name into tv_name, and
 * passes its op type id and forWhat to clickView when the row is tapped. The constructor keeps the
 * caller's list itself rather than a copy. Later edits to that list show up once the adapter is
 * notified, and getItemCount follows its size.
 */
package com.melvevia.ozzyrechargenew.com.Fragments.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.ozzyrechargenew.com.R;
import com.melvevia.ozzyrechargenew.com.Util.AssignedOpType;

import java.util.List;

/**
 * The dashboard's tiles, one per op type, each in layout layoutId; a tap hands the op type and
 * its forWhat to clickView.
 */
public class DashboardOptionListAdapter extends RecyclerView.Adapter<DashboardOptionListAdapter.MyViewHolder> {

    /**
     * Receives the tapped tile's numeric op type id and its forWhat string, both taken from the
     * bound AssignedOpType.
     */
    public interface ClickView {
        void onClick(int opType, String forWhat);
    }

    private final List<AssignedOpType> opTypes;
    private final Activity mActivity;
    private final ClickView clickView;
    private final int layoutId;

    public DashboardOptionListAdapter(List<AssignedOpType> opTypes, Activity activity, ClickView clickView, int layoutId) {
        this.opTypes = opTypes;
        this.mActivity = activity;
        this.clickView = clickView;
        this.layoutId = layoutId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. layoutId must contain a
        // TextView with id tv_name, or binding fails on a null view.
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Kept final so the listener captures this position's op type. Rebinding a recycled row
        // replaces its listener, so a tap always reports the item currently shown.
        final AssignedOpType opType = opTypes.get(position);
        holder.tv_name.setText(opType.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickView.onClick(opType.getOpTypeID(), opType.getForWhat());
            }
        });
    }

    @Override
    public int getItemCount() {
        return opTypes.size();
    }

    /**
     * Looks up tv_name once when the row is created, so rebinding during scrolling avoids repeated
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
