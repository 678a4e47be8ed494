/*
 * Robolectric walks through the three-step guides of each level mode, checking each forward and
 * back move by the activity it starts. go presses a view or back and asserts both the next
 * activity and that the current one finishes; open rebuilds the activity named by an intent so the
 * walk can continue. Because each step finishes when left, a step visited again is rebuilt from
 * its saved intent.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalledor.leveltool.ruler.R;

import config.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivitiesTest {

    @Before
    public void reset() {
        // AppSettings is a singleton, so a mode set by one test would otherwise remain for the
        // next.
        AppSettings.getInstance().startScreenMode = 0;
    }

    /** Clicks the view (back when id is 0); checks a finishes and starts expected; returns its intent. */
    static Intent go(Activity a, int id, Class<?> expected) {
        // An id of 0 stands for the system back key instead of a view click.
        if (id == 0) a.onBackPressed(); else a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return next;
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent i) throws Exception {
        // Class.forName on the intent's own class name lets one helper open any step; the cast is
        // unchecked because the class is known only at run time.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    @Test
    public void roundGuideFromLevelScreenWalksAndReturnsThere() throws Exception {
        // checkIntent 0 opens HomeScreen in round mode, whose iv_guide leads to the round guide.
        Intent home = new Intent().putExtra("checkIntent", 0);
        HomeScreen h = Robolectric.buildActivity(HomeScreen.class, home).setup().get();
        Intent one = go(h, R.id.iv_guide, StepOneRoundGuideActivity.class);
        Intent two = go(open(one), R.id.tv_next, StepTwoRoundGuideActivity.class);
        Intent three = go(open(two), R.id.tv_next, StepThreeRoundGuideActivity.class);
        // Next on the last step returns to HomeScreen; three is then reopened to try its back
        // icon.
        go(open(three), R.id.tv_next, HomeScreen.class);
        go(open(three), R.id.iv_back, StepTwoRoundGuideActivity.class);
        // From step two the back key leads to step one, and step one's back icon leads to
        // HomeScreen.
        go(open(two), 0, StepOneRoundGuideActivity.class);
        go(open(one), R.id.iv_back, HomeScreen.class);
    }

    @Test
    public void eachGuideFromMenuWalksAndReturnsToMain() throws Exception {
        // Each row holds the menu button on MainActivity, then the guide's first, second and third
        // steps.
        Object[][] guides = {
                {R.id.iv_guide_round, StepOneRoundGuideActivity.class, StepTwoRoundGuideActivity.class, StepThreeRoundGuideActivity.class},
                {R.id.iv_guide_vertical, StepOneVerticalGuideActivity.class, StepTwoVerticalGuideActivity.class, StepThreeVerticalGuideActivity.class},
                {R.id.iv_guide_horizontal, StepOneHorizontalGuideActivity.class, StepTwoHorizontalGuideActivity.class, StepThreeHorizontalGuideActivity.class}};
        for (Object[] g : guides) {
            AppSettings.getInstance().startScreenMode = 1;
            MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent one = go(m, (Integer) g[0], (Class<?>) g[1]);
            Intent two = go(open(one), R.id.tv_next, (Class<?>) g[2]);
            Intent three = go(open(two), R.id.tv_next, (Class<?>) g[3]);
            // Started from the menu, next on the last step leads back to MainActivity, not
            // HomeScreen.
            go(open(three), R.id.tv_next, MainActivity.class);
            // Back key and icon swap places compared with the round walk: the key on step three,
            // the icon on step two, the key on step one.
            go(open(three), 0, (Class<?>) g[2]);
            go(open(two), R.id.iv_back, (Class<?>) g[1]);
            go(open(one), 0, MainActivity.class);
        }
    }
}
