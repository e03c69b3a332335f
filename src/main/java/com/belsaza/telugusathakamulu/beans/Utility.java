/*
 * Saves and reads the theme number in the app's private shared preferences under the key Theme,
 * returning 1 when none is saved.
 */
package com.belsaza.telugusathakamulu.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsaza.telugusathakamulu.constants.ApplicationConstants;

/**
 * Keeps the theme number that BaseActivity applies: 1 light, 2 dark.
 */
public class Utility {

    private static final String THEME = "Theme";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setTheme(Context context, int theme) {
        // commit writes before returning, so a read straight after sees the new number.
        prefs(context).edit().putInt(THEME, theme).commit();
    }

    public static int getTheme(Context context) {
        return prefs(context).getInt(THEME, 1);
    }
}
