/*
 * Drawer handler for the about entry in MainActivity: it swaps the activity for SettingScreen with
 * a right-to-left slide, closes the drawer and logs setting_about_click to Firebase Analytics with
 * an empty Bundle.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Opens SettingScreen and finishes MainActivity, so MainActivity is not kept under it.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AboutClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, SettingScreen.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        // Called right after startActivity and finish, so the slide_in_right/slide_out_left pair
        // replaces the default transition for this switch.
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Log.d("CHECK_FINISH", this.activity.getClass().getSimpleName() + " -- ll_about");
        // drawerLayout is read from the finishing activity, so it must already be set when the
        // click arrives.
        this.activity.drawerLayout.closeDrawers();
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("setting_about_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: setting_about_click");
        }
    }
}
