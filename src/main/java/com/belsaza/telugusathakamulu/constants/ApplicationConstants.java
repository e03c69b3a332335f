/*
 * Holds preference keys and names, plus mutable static fields that screens use to pass state to
 * each other, such as the selected type and sub-type ids, the theme-changed flag and the name of
 * the last resumed activity. isNetworkAvailable reports whether any network listed by the
 * ConnectivityManager is in the CONNECTED state.
 */
package com.belsaza.telugusathakamulu.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApplicationConstants {

    /**
     * Set when the user toggles the theme in BaseActivity; onResume of other screens reads it to
     * decide whether to restart.
     */
    public static boolean THEME_CHANGED = false;

    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String IS_NIGHT_MODE_ENABLED = "IsNightModeEnabled";
    public static final String SHARED_PREFERENCE_NAME = "remdSharedPref";

    /**
     * Zero-based selected type, written from a list position; CardArrayAdapter adds 1 to it for
     * database lookups, and BookmarkActivity subtracts 1 from a stored id to set it.
     */
    public static  int type_id = 0;
    public static int sub_type_id = 0;
    public static int LANGUAGE = 0;
    private static Context context;

    /**
     * Returns false when the service or its network list is null; if an exception is thrown, it
     * returns whatever was found before that.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ApplicationConstants.context = context;
        boolean isConnected = false;
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null)
            {
                return false;
            }
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null)
            {
                return false;
            }

            // The loop does not stop at the first match, and any connected entry makes the result
            // true.
            for (int i = 0; i < info.length; i++)
            {
                if (info[i].getState() == NetworkInfo.State.CONNECTED)
                {
                    isConnected = true;
                }

            }
            return isConnected;

        } catch (Exception e)
        {
            return isConnected;
        }
    }
    public static final String DEVICE_DENSITY_TYPE = "devicedensity";
    public static int id = 0;

    public static final String APP_PNAME = "com.belsaza.telugusathakamulu";// Package Name

    public static final int LAUNCHES_UNTIL_PROMPT = 2;
    public static final String DISABLED = "DISABLED";
    public static final String LAUNCHES = "LAUNCHES";
    public static final String RATE_DISABLED = "DISABLED";

    public static String ACTIVITYNAME;

}
