/*
 * Click handler for the horizontal home layout. It sets levelSensor.customClicked, records the
 * honrizontal_custom_click event and writes a debug log line.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Custom button for horizontal mode only. It sets levelSensor.customClicked and always records the
 * horizontal name, with no checkIntent check.
 */
public final class HomeHorizontalCustomListener implements View.OnClickListener {
    public final HomeScreen screen;

    public HomeHorizontalCustomListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        // HomeCustomClickListener reads the mode from checkIntent, but this handler does not. The
        // horizontal event is recorded even while another mode is active.
        this.screen.levelSensor.customClicked = true;
        HomeScreen homeScreen = this.screen;
        if (homeScreen != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(homeScreen).logEvent("honrizontal_custom_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: honrizontal_custom_click");
        }
        // A second log line under the loadLook tag, written on every click after the event.
        Log.e("loadLook", "onClick: hor ");
    }


}
