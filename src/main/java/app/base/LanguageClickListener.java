/*
 * Drawer language entry: it replaces MainActivity with LanguageActivity using a right-to-left
 * slide, closes the drawer and logs setting_language_click to Firebase Analytics with an empty
 * Bundle.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.dalledor.leveltool.ruler.language.LanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LanguageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LanguageClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, LanguageActivity.class);
        this.activity.startActivity(intent);
        // finish drops MainActivity, so it is not kept beneath LanguageActivity.
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // The CHECK_FINISH debug tag records which entry finished the activity.
        Log.d("CHECK_FINISH", this.activity.getClass().getSimpleName() + " -- ll_language");
        // The drawer is closed after finish, and drawerLayout must already be set on the activity.
        this.activity.drawerLayout.closeDrawers();
        MainActivity mainActivity = this.activity;
        if (mainActivity != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("setting_language_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: setting_language_click");
        }
    }
}
