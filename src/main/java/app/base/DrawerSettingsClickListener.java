/*
 * Settings button on MainActivity's main screen: it refreshes the rate entry's visibility from
 * shared preferences, opens the left drawer and logs home_setting_click to Firebase Analytics.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.RateDialogs;

public final class DrawerSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The rate entry is hidden once ACTION_RATE_FIVE_START is true. While the key is absent
        // it stays visible.
        if (RateDialogs.prefs.getBoolean("ACTION_RATE_FIVE_START", false)) {
            // GONE rather than INVISIBLE, so the entry takes no space in the drawer list.
            this.activity.rateLayout.setVisibility(View.GONE);
        } else {
            this.activity.rateLayout.setVisibility(View.VISIBLE);
        }
        // Visibility is set before the drawer opens, so the entry is already correct while the
        // drawer slides in.
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // With no drawer on the left, openDrawer throws IllegalArgumentException.
        drawerLayout.openDrawer(Gravity.LEFT);
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            // An empty Bundle, so the event carries its name only and no parameters.
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("home_setting_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: home_setting_click");
        }
    }
}
