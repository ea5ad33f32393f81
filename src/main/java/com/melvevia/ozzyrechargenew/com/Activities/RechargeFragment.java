package com.melvevia.ozzyrechargenew.com.Activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The recharge form of the kind in argument "Recharge", shown in the dashboard's frame; its
 * content is not part of this app yet, so it shows its title.
 */
public class RechargeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setText(getArguments().getString("Recharge") + " Recharge");
        return title;
    }
}
