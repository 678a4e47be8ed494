/*
 * Handles the rate entry in MainActivity's drawer, leaving the dialog itself to RateDialogs and
 * recording the click in Firebase Analytics.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.RateDialogs;

/**
 * Drawer rate entry. It runs drawerLayout.closeDrawers(), shows the rate dialog, and then logs
 * setting_rate_click with an empty Bundle.
 */
public final class RateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The drawer closes first, so it is not left open behind the rate dialog.
        this.activity.drawerLayout.closeDrawers();
        RateDialogs.showRateDialog(this.activity, 1);
        MainActivity mainActivity = this.activity;
        // Logging happens after the dialog is requested, so the event is recorded even if the user
        // dismisses the dialog at once.
        if (mainActivity != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity).logEvent("setting_rate_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: setting_rate_click");
        }
    }
}
