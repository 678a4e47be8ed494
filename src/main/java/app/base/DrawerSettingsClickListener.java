package app.base;

import android.os.Bundle;
import android.util.Log;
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
        // The rate entry is hidden (8 = GONE) once ACTION_RATE_FIVE_START is true. While the key
        // is absent it stays visible (0 = VISIBLE).
        if (RateDialogs.preferences.getBoolean("ACTION_RATE_FIVE_START", false)) {
            this.activity.rateView.setVisibility(8);
        } else {
            this.activity.rateView.setVisibility(0);
        }
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // Gravity 3 is Gravity.LEFT. With no drawer on that side, the click ends in the
        // IllegalArgumentException below.
        View drawerView = drawerLayout.e(3);
        if (drawerView != null) {
            drawerLayout.o(drawerView);
            MainActivity mainActivity = this.activity;
            if (mainActivity != null) {
                Bundle bundle = new Bundle();
                // The event carries an empty Bundle, so only the event name identifies this click.
                FirebaseAnalytics.getInstance(mainActivity).a(bundle, "home_setting_click");
                Log.e("gfdggdfgdf", "logEvent: home_setting_click");
                return;
            }
            return;
        }
        StringBuilder message = android.support.v4.media.a_2.g("No drawer view found with gravity ");
        message.append(DrawerLayout.j(3));
        throw new IllegalArgumentException(message.toString());
    }
}
