/*
 * Shows the money-transfer pickers on mActivity and reports the operator chosen through
 * SellDmtListCallBackAlert. The cancelable flag is fixed at construction and applies to every
 * dialog it shows.
 */
package com.melvevia.ozzyrechargenew.com.DMTWithPipe.customView;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.melvevia.ozzyrechargenew.com.Fragments.dto.OperatorList;

import java.util.ArrayList;

/**
 * The money-transfer dialogs; cancelable tells whether Back dismisses them.
 */
public class DMTCustomAlertDialog {

    /**
     * The caller implements this to receive the OperatorList picked in dmtListDialog.
     */
    public interface SellDmtListCallBackAlert {
        void setOnItemSelected(OperatorList operatorList);
    }

    private final Activity mActivity;
    private final boolean cancelable;

    public DMTCustomAlertDialog(Activity activity, boolean cancelable) {
        this.mActivity = activity;
        this.cancelable = cancelable;
    }

    /**
     * Lists the operators by name and hands the one picked to callBack.
     */
    public void dmtListDialog(String title, final ArrayList<OperatorList> operators, final SellDmtListCallBackAlert callBack) {
        // Copies the names in list order so that the index the dialog reports maps straight back
        // to the list. For example, tapping the second row gives which = 1, which selects
        // operators.get(1).
        String[] names = new String[operators.size()];
        for (int i = 0; i < operators.size(); i++) {
            names[i] = operators.get(i).getName();
        }
        // A dialog built with setItems closes when an item is clicked, so each call delivers at
        // most one callback. An empty list shows a dialog with a title and no rows.
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(names, (dialog, which) -> callBack.setOnItemSelected(operators.get(which)))
                .show();
    }
}
