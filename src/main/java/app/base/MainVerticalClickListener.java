/*
 * Main menu click handler for the vertical entry. It requests an interstitial through the
 * activity's adsDisplayUtil, passing this listener and type 1 in a BackPressedAction, and then
 * records home_vertical_click.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.RemoteFill;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MainVerticalClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainVerticalClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike MainHorizontalClickListener, this interstitial request runs before the name is
        // recorded. The "inter_straight" remote flag is passed with BackPressedAction type 1.
        this.activity.adsDisplayUtil.showInterstitial(RemoteFill.getRemoteBoolean(this.activity, "inter_straight"),
                this.activity,
                new BackPressedAction(this, 1));
        // Reached once showInterstitial returns, so the event is recorded on every click that gets
        // past the ad request.
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("home_vertical_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: home_vertical_click");
        }
    }


}
