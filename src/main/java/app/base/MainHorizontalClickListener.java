/*
 * Main menu click handler for the horizontal entry. It records home_honrizontal_click, then asks
 * the activity's ad helper for an interstitial gated by the inter_horizontal remote flag. It
 * passes a HomeInterstitialCallback, which opens the home screen with argument 2.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.RemoteFill;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MainHorizontalClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainHorizontalClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("home_honrizontal_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: home_honrizontal_click");
        }
        // Here the event is recorded before the ad request. MainVerticalClickListener uses the
        // opposite order.
        this.activity.adsDisplayUtil.showInterstitial(
                RemoteFill.getRemoteBoolean(this.activity, "inter_horizontal"),
                this.activity, new HomeInterstitialCallback(this));
    }


}
