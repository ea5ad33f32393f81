package com.melvevia.ozzyrechargenew.com.Util;

import android.app.Activity;

/**
 * The change-password prompt of a screen, handed to the balance check.
 */
public class ChangePassUtils {

    private final Activity mActivity;

    public ChangePassUtils(Activity activity) {
        this.mActivity = activity;
    }
}
