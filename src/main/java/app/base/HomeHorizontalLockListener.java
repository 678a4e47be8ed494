package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Lock button for horizontal mode. It toggles the shared static lock and always records the
 * horizontal name, without checking checkIntent.
 */
public final class HomeHorizontalLockListener implements View.OnClickListener {
    public final HomeScreen screen;

    public HomeHorizontalLockListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        HomeScreen.locked = !HomeScreen.locked;
        this.screen.updateLockIcons();
        HomeScreen homeScreen = this.screen;
        if (homeScreen != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(homeScreen).logEvent("honrizontal_lock_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: " + "honrizontal_lock_click");
        }
    }


}
