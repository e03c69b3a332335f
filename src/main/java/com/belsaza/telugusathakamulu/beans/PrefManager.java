/*
 * Wraps the app's private SharedPreferences file for two boolean flags: whether this is the first
 * launch and whether night mode is on. Each instance opens the file and one editor in its
 * constructor, and both setters write through that editor and commit synchronously.
 */
package com.belsaza.telugusathakamulu.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsaza.telugusathakamulu.constants.ApplicationConstants;

public class PrefManager {

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    public PrefManager(Context context)
    {
        this._context = context;


        pref = _context.getSharedPreferences(ApplicationConstants.SHARED_PREFERENCE_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    // check whether the app is started for the first time

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes on the calling thread before returning.
        editor.commit();
    }
    public boolean isFirstTimeLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return pref.getBoolean(ApplicationConstants.IS_FIRST_TIME_LAUNCH, true);
    }

    // Theme Preference
    public void setTheme(boolean isNightModeEnabled) {
        editor.putBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, isNightModeEnabled);
        editor.commit();
    }

    public boolean isNightModeEnable() {
        // Defaults to false, so light layouts are used until setTheme(true) is called.
        return pref.getBoolean(ApplicationConstants.IS_NIGHT_MODE_ENABLED, false);
    }

}
