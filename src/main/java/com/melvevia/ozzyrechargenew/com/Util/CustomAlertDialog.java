package com.melvevia.ozzyrechargenew.com.Util;

import android.app.Activity;

/**
 * The alert dialogs of a screen, handed to the balance check; cancelable tells whether they can be
 * dismissed by Back.
 */
public class CustomAlertDialog {

    private final Activity mActivity;
    private final boolean cancelable;

    public CustomAlertDialog(Activity activity, boolean cancelable) {
        this.mActivity = activity;
        this.cancelable = cancelable;
    }
}
