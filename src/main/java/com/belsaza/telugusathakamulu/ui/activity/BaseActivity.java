/*
 * Base for the app's screens that applies the light or dark theme and shares the options menu.
 * onCreate calls updateTheme before super.onCreate so the chosen style is in place when the window
 * is set up. The menu's mode item flips the stored theme through Utility and PrefManager, restarts
 * the current screen and raises ApplicationConstants.THEME_CHANGED, which other screens check in
 * onResume. Each resume also records the screen's class name in ApplicationConstants.ACTIVITYNAME,
 * and the bookmarks item passes that name on.
 */
package com.belsaza.telugusathakamulu.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.belsaza.telugusathakamulu.R;
import com.belsaza.telugusathakamulu.beans.PrefManager;
import com.belsaza.telugusathakamulu.beans.Utility;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;

public class BaseActivity extends AppCompatActivity {

    /**
     * These values are passed to Utility.setTheme and compared with Utility.getTheme in
     * updateTheme.
     */
    private static final int THEME_LIGHT = 1;
    private static final int THEME_DARK = 2;
    /**
     * True from onCreate until the first onResume, so the resume that follows creation does not
     * trigger a restart.
     */
    boolean activityStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        updateTheme();
        super.onCreate(savedInstanceState);
        activityStarted = true;


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    private MenuItem item;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        this.item = item;
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.action_mode:
                changeMode();
                // Other screens left in the back stack see this flag when they return to the front
                // and restart with the new theme.
                ApplicationConstants.THEME_CHANGED = true;
                return true;

            case R.id.action_bookmarks_list:
                Intent i = new Intent();
                // Names the current screen; BookmarkActivity's getSupportParentActivityIntent
                // resolves it to the Up target.
                i.putExtra("ParentClassName", ApplicationConstants.ACTIVITYNAME);
                startActivity(i.setClass(this, BookmarkActivity.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }




    private void changeMode() {
        PrefManager pref = new PrefManager(this);
        // Both Utility's theme value and the night-mode preference are updated: updateTheme reads
        // the first, and the adapters read the second to choose row layouts.
        if(!pref.isNightModeEnable()){
            Utility.setTheme(getApplicationContext(), THEME_DARK);
            recreateActivity();
            pref.setTheme(true);


        }else{
            Utility.setTheme(getApplicationContext(), THEME_LIGHT);
            recreateActivity();
            pref.setTheme(false);



        }
    }

    /**
     * Restarts this screen with its own intent; zero transitions on both sides and the
     * no-animation flag hide the swap.
     */
    private void recreateActivity() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

  public void updateTheme(){
      // THEME_LIGHT or less selects light and THEME_DARK selects dark. Any other value leaves the
      // manifest theme.
      if(Utility.getTheme(getApplicationContext()) <= THEME_LIGHT){
          setTheme(R.style.ActivityTheme_Primary_Base_Light);
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
              // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from Lollipop.
              getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          }
      }else if(Utility.getTheme(getApplicationContext()) == THEME_DARK){
          setTheme(R.style.ActivityTheme_Primary_Base_Dark);
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
              getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          }
      }
  }

    @Override
    protected void onResume() {
        super.onResume();
        // BookmarkActivity's Up returns to the screen named here.
        ApplicationConstants.ACTIVITYNAME = "ui.activity." + getClass().getSimpleName();

        // Skips the first resume after onCreate, since that onCreate already applied the current
        // theme; later resumes restart once any theme toggle has happened.
        if(activityStarted){
            activityStarted = false;
        }else if(ApplicationConstants.THEME_CHANGED){
            recreateActivity();
        }
    }
}
