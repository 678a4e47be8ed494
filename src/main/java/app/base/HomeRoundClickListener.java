/*
 * Click handler that passes a remote on/off flag and a ClickActionCallback to the activity's
 * interstitial helper, then logs home_round_click.
 */
package app.base;

public final class HomeRoundClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        // inter_round is the flag SplashConsentListener stores through RemoteFill after Remote
        // Config activates; the analytics event below is logged as soon as this call returns.
        activity.adsDisplayUtil.showInterstitial(app.util.RemoteFill.getRemoteBoolean(activity, "inter_round"), activity, new app.base.ClickActionCallback(this, 1));

        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("home_round_click", params);
        android.util.Log.e("gfdggdfgdf", "logEvent: " + "home_round_click");
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public HomeRoundClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
