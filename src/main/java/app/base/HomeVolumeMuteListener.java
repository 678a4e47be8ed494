/*
 * Sound is stored per mode. The click inverts soundOn, writes that single value to the key for the
 * current checkIntent, records an event, and only then redraws the icons, so updateSoundIcons
 * reads the changed field. Clicking twice with checkIntent 0 returns round_ruler to its first
 * value, and the other two keys stay as they were.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.PrefHelper;
import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Home screen sound button. It flips soundOn, saves it under a key chosen by checkIntent and
 * refreshes the icons.
 */
public final class HomeVolumeMuteListener implements View.OnClickListener {
    public final HomeScreen screen;

    public HomeVolumeMuteListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        HomeScreen homeScreen = this.screen;
        // Held in a local so the field and the preference write agree; for example, true becomes
        // false in both.
        boolean soundOn = !homeScreen.soundOn;
        homeScreen.soundOn = soundOn;
        // The value 0 selects round_ruler and 1 selects vertical_ruler. Every other value,
        // including 2 or a negative number, selects horizontal_ruler.
        if (HomeScreen.checkIntent == 0) {
            PrefHelper.putBoolean("round_ruler", soundOn);
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("round_volume_mute_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "round_volume_mute_click");
            }
        } else if (HomeScreen.checkIntent == 1) {
            PrefHelper.putBoolean("vertical_ruler", soundOn);
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("vertical_volume_mute_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "vertical_volume_mute_click");
            }
        } else {
            PrefHelper.putBoolean("horizontal_ruler", soundOn);
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("honrizontal_volume_mute_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "honrizontal_volume_mute_click");
            }
        }
        // Runs after whichever branch was taken, so the icons always match the flipped field.
        this.screen.updateSoundIcons();
    }


}
