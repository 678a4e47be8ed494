/*
 * Starts the app from a launcher intent and checks that SplashScreen leads to
 * LanguageStartActivity, printing the visible text of each screen along the way. print walks the
 * window's view tree through collect and writes one line for each non-empty, visible TextView to
 * standard output; only the class of the started activity is asserted.
 */
package com.dalledor.leveltool.ruler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalledor.leveltool.ruler.activity.SplashScreen;
import com.dalledor.leveltool.ruler.language.LanguageStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app as the launcher does and prints each screen it reaches. */
    @Test
    public void launcherReachesLanguageScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, with the launcher intent as
        // its starting intent.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        print(splash.get());
        // Runs the tasks queued on the main looper, so a screen change that the splash posts has
        // happened before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        print(Robolectric.buildActivity(LanguageStartActivity.class, next).setup().get());
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree of a
        // hidden group is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out so that they add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
