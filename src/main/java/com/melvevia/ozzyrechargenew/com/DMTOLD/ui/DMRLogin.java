package com.melvevia.ozzyrechargenew.com.DMTOLD.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The money-transfer sign-in shown in the dashboard's frame after onboarding; its content is not
 * part of this app yet, so it shows its title.
 */
public class DMRLogin extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setText("Money Transfer");
        return title;
    }
}
