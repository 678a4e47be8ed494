/*
 * Click handler that replaces MainActivity with the first step of the vertical guide. It sets
 * startScreenMode to 2, finishes with a slide transition and logs home_guide_click with
 * select_item vertical.
 */
package app.base;

public final class HomeVerticalGuideClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        config.AppSettings.getInstance().startScreenMode = 2;
        android.content.Intent intent = new android.content.Intent(activity, com.dalledor.leveltool.ruler.activity.StepOneVerticalGuideActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Set right after finish so the outgoing screen slides left while the guide slides in from
        // the right.
        activity.overridePendingTransition(com.dalledor.leveltool.ruler.R.anim.slide_in_right, com.dalledor.leveltool.ruler.R.anim.slide_out_left);
        android.util.Log.d("CHECK_FINISH", this.activity.getClass().getSimpleName() + " -- " + "iv_guide_vertical");
        android.os.Bundle params = new android.os.Bundle();
        // Same event name as the horizontal and round guide clicks; this value separates them in
        // analytics.
        params.putString("select_item", "vertical");

        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("home_guide_click", params);
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public HomeVerticalGuideClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
