/*
 * Home screen lock button handler. It flips the static HomeScreen.locked flag, which every
 * HomeScreen instance shares, redraws the lock icons from it, and then records an analytics event.
 * The event name depends on checkIntent.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeLockListener implements View.OnClickListener {
    public final HomeScreen screen;

    public HomeLockListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped before updateLockIcons so the icons show the new state. Because the
        // field is static, the state stays in place after this screen is gone for as long as the
        // process lives.
        HomeScreen.locked = !HomeScreen.locked;
        // Logs the static resumed value for debugging only. It has no effect on the toggle.
        Log.e("CompassActivity", "onClick: " + HomeScreen.resumed);
        this.screen.updateLockIcons();
        // The mode is read once. A value of 0 gives the round event, 1 the vertical event, and
        // anything else the honrizontal event.
        int i = HomeScreen.checkIntent;
        if (i == 0) {
            HomeScreen homeScreen = this.screen;
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("round_lock_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "round_lock_click");
            }
        } else if (i == 1) {
            HomeScreen homeScreen = this.screen;
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("vertical_lock_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "vertical_lock_click");
            }
        } else {
            HomeScreen homeScreen = this.screen;
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("honrizontal_lock_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "honrizontal_lock_click");
            }
        }
    }


}
