/*
 * Holds the app's private SharedPreferences file named by
 * ApplicationConstant.INSTANCE.prefNamePref, opened once for each instance from the given Context.
 */
package com.melvevia.ozzyrechargenew.com.usefull;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvevia.ozzyrechargenew.com.Util.ApplicationConstant;

/**
 * The app's stored values (ApplicationConstant.prefNamePref) for a screen.
 */
public class Preferences {

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }
}
