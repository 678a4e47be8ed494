package app.base;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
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
      float rotation = this.rotation;
      Log.d("CompassActivity", "will set rotation from " + HomeScreen.arrowRotation + " to " + rotation);
      // 0.5F, 0.5F relative to the view rotates about its centre. The angles are negated.
      RotateAnimation animation = new RotateAnimation(-HomeScreen.arrowRotation, -rotation, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      HomeScreen.arrowRotation = rotation;
      animation.setDuration(500L);
      animation.setRepeatCount(0);
      // Fill-after keeps the end angle once the 500 ms run finishes.
      animation.setFillAfter(true);
      HomeScreen.arrowView.startAnimation(animation);
      // The arrow stays visible only when the compass and landing preferences are both enabled
      if (PrefHelper.getBooleanRes(R.string.prefKey_enableCompass, false)) {
         if (!PrefHelper.getBooleanRes(R.string.prefKey_landing, false)) {
            // clearAnimation drops the fill-after transform just started before the view goes
            // INVISIBLE.
            HomeScreen.arrowView.clearAnimation();
            HomeScreen.arrowView.setVisibility(View.INVISIBLE);
         }
      } else {
         HomeScreen.arrowView.clearAnimation();
         HomeScreen.arrowView.setVisibility(View.INVISIBLE);
      }
   }
}
