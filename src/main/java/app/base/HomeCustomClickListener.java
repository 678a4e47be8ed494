/*
 * Home screen click handler that sets levelSensor.customClicked and records an analytics event.
 * The event name comes from the mode held in the static HomeScreen.checkIntent.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Click handler for the calibrate button on the home screen. It asks the level sensor to
 * calibrate, then picks a name string by HomeScreen.checkIntent.
 */
public final class HomeCustomClickListener implements View.OnClickListener {
    /**
     * Screen whose levelSensor gets flagged. It also serves as the Context for FirebaseAnalytics.
     */
    public final HomeScreen screen;

    public HomeCustomClickListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        HomeScreen homeScreen = this.screen;
        // The flag is set on every click, whatever value checkIntent holds. Only the event name
        // depends on the mode.
        homeScreen.levelSensor.customClicked = true;
        // A checkIntent of 0 gives the round event and 1 gives the vertical event. Any other
        // value, such as 2 or -1, falls through to the honrizontal event.
        if (HomeScreen.checkIntent == 0) {
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("round_custom_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: round_custom_click");
            }
        } else if (HomeScreen.checkIntent == 1) {
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("vertical_custom_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: vertical_custom_click");
            }
        } else {
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("honrizontal_custom_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: honrizontal_custom_click");
            }
        }
    }


}
