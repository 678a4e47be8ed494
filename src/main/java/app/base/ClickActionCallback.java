/*
 * Callback whose invoke step depends on the mode given at construction. Mode 0 treats the stored
 * listener as an IntroScreen onboarding listener: it opens the main activity or the welcome
 * activity, closes the intro screen and records an onboarding click event. Any other mode opens
 * the main activity's home screen with argument 0. The listener must be the type its mode expects,
 * because each branch casts it.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.callback.ActionCallback;
import com.dalledor.leveltool.ruler.activity.IntroScreen;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.dalledor.leveltool.ruler.activity.WelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ClickActionCallback implements ActionCallback {
    /**
     * Chooses the branch in invoke. Only 0 has its own case, so 1, 5 or -1 all take the default
     * branch.
     */
    public final int mode;
    public final View.OnClickListener listener;

    public ClickActionCallback(View.OnClickListener onClickListener, int mode) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                IntroScreen.OnboardingNextListener nextListener = (IntroScreen.OnboardingNextListener) this.listener;
                IntroScreen introScreen = nextListener.introScreen;
                // once the "first" flag is set, the welcome screen is skipped
                if (introScreen.getSharedPreferences("dataAudio", Context.MODE_PRIVATE).getInt("first", 0) != 0) {
                    introScreen.startActivity(new Intent(introScreen, MainActivity.class));
                    introScreen.finish();
                } else {
                    introScreen.startActivity(new Intent(introScreen, WelcomeActivity.class));
                    introScreen.finish();
                }

                // The intro screen is read again after finish(). finish only asks the activity to
                // close and does not clear this reference, so the instance can still serve as the
                // Context for analytics.
                IntroScreen screen = nextListener.introScreen;
                if (screen != null) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(screen).logEvent("Onboarding3_next_click", bundle);
                    Log.e("gfdggdfgdf", "logEvent: Onboarding3_next_click");
                }

                return null;
            }
            default:
                // Every mode other than 0 arrives here. The listener must then be a
                // HomeRoundClickListener, or the cast throws ClassCastException.
                MainActivity.openHomeScreen(((HomeRoundClickListener) this.listener).activity, 0);
                return null;
        }
    }


}
