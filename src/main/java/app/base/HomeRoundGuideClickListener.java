/*
 * Click handler that replaces MainActivity with the first step of the round guide. It sets
 * startScreenMode to 2, starts StepOneRoundGuideActivity, finishes MainActivity with a
 * slide-in-right transition and logs home_guide_click with select_item round.
 */
package app.base;

public final class HomeRoundGuideClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        config.AppSettings.getInstance().startScreenMode = 2;
        android.content.Intent intent = new android.content.Intent(activity, com.dalledor.leveltool.ruler.activity.StepOneRoundGuideActivity.class);
        activity.startActivity(intent);
        // MainActivity is finished so the guide replaces it instead of stacking above it; the code
        // below still runs because finish only schedules the close.
        activity.finish();
        activity.overridePendingTransition(com.dalledor.leveltool.ruler.R.anim.slide_in_right, com.dalledor.leveltool.ruler.R.anim.slide_out_left);
        android.util.Log.d("CHECK_FINISH", this.activity.getClass().getSimpleName() + " -- " + "iv_guide_round");
        android.os.Bundle params = new android.os.Bundle();
        params.putString("select_item", "round");

        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("home_guide_click", params);
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public HomeRoundGuideClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
