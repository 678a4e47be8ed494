/*
 * Click handler on the home screen that replaces MainActivity with the first step of the
 * horizontal guide. It sets the start-screen mode, starts StepOneHorizontalGuideActivity and
 * finishes MainActivity with a slide transition. It then logs home_guide_click with select_item
 * set to horizontal.
 */
package app.base;

public final class HomeHorizontalGuideClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        // Every home guide entry sets startScreenMode to 2 before starting its guide activity.
        config.AppSettings.getInstance().startScreenMode = 2;
        android.content.Intent intent = new android.content.Intent(activity, com.dalledor.leveltool.ruler.activity.StepOneHorizontalGuideActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Called after startActivity and finish so this slide pair replaces the default animation
        // for this screen switch.
        activity.overridePendingTransition(com.dalledor.leveltool.ruler.R.anim.slide_in_right, com.dalledor.leveltool.ruler.R.anim.slide_out_left);
        android.util.Log.d("CHECK_FINISH", this.activity.getClass().getSimpleName() + " -- " + "iv_guide_horizontal");
        android.os.Bundle params = new android.os.Bundle();
        // The home_guide_click event name is shared with the round and vertical guide clicks; only
        // this parameter tells them apart.
        params.putString("select_item", "horizontal");

        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("home_guide_click", params);
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public HomeHorizontalGuideClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
