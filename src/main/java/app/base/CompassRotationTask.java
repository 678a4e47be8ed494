package app.base;

import android.util.Log;
import android.view.animation.RotateAnimation;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;

import app.util.PrefHelper;

public final class CompassRotationTask implements Runnable {
   public final HomeScreenCallback callback;
   public final float rotation;

   public CompassRotationTask(HomeScreenCallback callback, float rotation) {
      this.callback = callback;
      this.rotation = rotation;
   }

   public final void run() {
      HomeScreen homeScreen = this.callback.homeScreen;
      float rotation = this.rotation;
      HomeScreen instance = HomeScreen.instance;
      homeScreen.getClass();
      Log.d("CompassActivity", "will set rotation from " + HomeScreen.balanceOffset + " to " + rotation);
      // Pivot type 1 is RELATIVE_TO_SELF, so 0.5F, 0.5F rotates about the view's centre. The
      // angles are negated.
      RotateAnimation animation = new RotateAnimation(-HomeScreen.balanceOffset, -rotation, 1, 0.5F, 1, 0.5F);
      HomeScreen.balanceOffset = rotation;
      animation.setDuration(500L);
      animation.setRepeatCount(0);
      // Fill-after keeps the end angle once the 500 ms run finishes.
      animation.setFillAfter(true);
      HomeScreen.arrowView.startAnimation(animation);
      // The arrow stays visible only when the compass and landing preferences are both enabled
      if (PrefHelper.getBooleanRes(R.string.prefKey_enableCompass, false)) {
         if (!PrefHelper.getBooleanRes(R.string.prefKey_landing, false)) {
            // clearAnimation drops the fill-after transform just started before the view goes
            // INVISIBLE (4).
            HomeScreen.arrowView.clearAnimation();
            HomeScreen.arrowView.setVisibility(4);
         }
      } else {
         HomeScreen.arrowView.clearAnimation();
         HomeScreen.arrowView.setVisibility(4);
      }

      this.callback.homeScreen.getClass();
   }
}
