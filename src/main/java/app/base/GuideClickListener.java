/*
 * Guide button on HomeScreen: it picks a step-one guide activity from the value in
 * HomeScreen.checkIntent, replaces HomeScreen with it using a right-to-left slide and logs a
 * matching Firebase event. Values 0, 1 and 2 map to the round, vertical and horizontal guides,
 * logging round_info_click, vertical_info_click and horizontal_info_click. Any other value starts
 * nothing and logs no Firebase event, but startScreenMode is still set and the debug line is still
 * written.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.dalledor.leveltool.ruler.activity.StepOneHorizontalGuideActivity;
import com.dalledor.leveltool.ruler.activity.StepOneRoundGuideActivity;
import com.dalledor.leveltool.ruler.activity.StepOneVerticalGuideActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppSettings;

public final class GuideClickListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public GuideClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // startScreenMode is set to 1 on the shared AppSettings before branching, even when
        // checkIntent matches no branch.
        AppSettings.getInstance().startScreenMode = 1;
        // The static is read once into i for the branch choice; the log at the end reads it again.
        int i = HomeScreen.checkIntent;
        if (i == 0) {
            Intent intent = new Intent(this.homeScreen, StepOneRoundGuideActivity.class);
            this.homeScreen.startActivity(intent);
            // finish follows startActivity, so HomeScreen is not kept beneath the guide.
            this.homeScreen.finish();
            this.homeScreen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // The same steps repeat in each branch, differing only in the target class and the
            // event name.
            HomeScreen homeScreen = this.homeScreen;
            if (homeScreen != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen).logEvent("round_info_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: round_info_click");
            }
        } else if (i == 1) {
            Intent intent2 = new Intent(this.homeScreen, StepOneVerticalGuideActivity.class);
            this.homeScreen.startActivity(intent2);
            this.homeScreen.finish();
            this.homeScreen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            HomeScreen homeScreen2 = this.homeScreen;
            if (homeScreen2 != null) {
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen2).logEvent("vertical_info_click", bundle2);
                Log.e("gfdggdfgdf", "logEvent: vertical_info_click");
            }
        } else if (i == 2) {
            Intent intent3 = new Intent(this.homeScreen, StepOneHorizontalGuideActivity.class);
            this.homeScreen.startActivity(intent3);
            this.homeScreen.finish();
            this.homeScreen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            HomeScreen homeScreen3 = this.homeScreen;
            if (homeScreen3 != null) {
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen3).logEvent("horizontal_info_click", bundle3);
                Log.e("gfdggdfgdf", "logEvent: horizontal_info_click");
            }
        }
        // Runs for every checkIntent value, including ones no branch matched; for example, 3 logs
        // " -- iv_guide -- 3" with no activity started.
        Log.d("CHECK_FINISH", this.homeScreen.getClass().getSimpleName() + " -- iv_guide -- " + HomeScreen.checkIntent);
    }
}
