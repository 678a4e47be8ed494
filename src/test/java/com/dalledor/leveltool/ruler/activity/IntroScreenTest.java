/*
 * Robolectric tests drive the intro pager through its Next and Start buttons, checking which dots
 * and buttons each page shows and which screen Start opens. The @Before step zeroes the static ad
 * settings in AdsConfig so no earlier test's interstitial state carries over. The state and title
 * helpers read the live views, so each check compares a short string. Start opens WelcomeActivity
 * on a first run, and MainActivity once the "first" counter in "dataAudio" is set.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;

import app.util.AdsConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    @Before
    public void reset() {
        // AdsConfig fields are static and outlive each activity, so they must be cleared before
        // every test.
        AdsConfig.appStartTime = 0;
        AdsConfig.interstitialUnlocked = false;
    }

    /** Shown (1) or not (0): dots 1-3, Next, Start. */
    static String state(IntroScreen a) {
        String s = "";
        // The id order fixes what each character means; "10010" reads as dot 1 shown, dots 2 and 3
        // hidden, Next shown, Start hidden.
        for (int id : new int[]{R.id.view1, R.id.view2, R.id.view3, R.id.tv_next, R.id.tv_start}) {
            s += a.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
        }
        return s;
    }

    /** The title of the page in view. */
    static String title(ViewPager pager) {
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            // ViewPager lays its pages side by side, so the page in view is the child whose left
            // edge equals the scroll offset; if none matches, page stays null and the cast below
            // throws.
            if (c.getLeft() == pager.getScrollX()) page = c;
        }
        return ((TextView) page.findViewById(R.id.tv_intro_title)).getText().toString();
    }

    @Test
    public void nextWalksThreePages_startOnFirstRunOpensWelcome() {
        IntroScreen a = Robolectric.buildActivity(IntroScreen.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("10010", state(a));
        assertEquals(a.getString(R.string.title_intro_1), title(pager));

        a.findViewById(R.id.tv_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("01010", state(a));
        a.findViewById(R.id.tv_next).performClick();
        // On the last page only dot 3 and Start show, so Next can no longer be pressed.
        assertEquals("00101", state(a));

        a.findViewById(R.id.tv_start).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void startAfterFirstRunOpensMain_throughTheInterstitial() {
        IntroScreen a = Robolectric.buildActivity(IntroScreen.class).setup().get();
        // The counter is written after creation, so Start must read it at click time for this case
        // to reach MainActivity.
        a.getSharedPreferences("dataAudio", 0).edit().putInt("first", 1).commit();
        // Consent must be granted before Start is pressed, as the next line asserts; the empty
        // callback ignores the result.
        new AdsConsentManager(a).requestUMP(false, null, false, ok -> { });
        assertTrue(AdsConsentManager.getConsentResult(a));
        a.findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
