/*
 * Robolectric checks of the gate that MainActivity's horizontal-level card passes through:
 * whatever is stored for the remote flag, consent and start interval, clicking the card must still
 * start HomeScreen with checkIntent 2. The tests control the gate only through SharedPreferences
 * files and the static AdsConfig fields, and they read its decision from
 * AdsConfig.interstitialUnlocked. cardReachesHomeScreen builds a fresh MainActivity for every
 * click.
 */
package app.ads.helpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.dalledor.leveltool.ruler.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AdsConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsDisplayUtilTest {

    @Before
    public void reset() {
        // AdsConfig fields are static, so values set by an earlier test could otherwise carry over
        // into the next one in the same JVM.
        AdsConfig.interstitialUnlocked = false;
        AdsConfig.appStartTime = 0;
    }

    /**
     * Only Long and Boolean values are handled; any other type reaches the Boolean cast and fails
     * with ClassCastException. commit() writes synchronously, so the value is in place before the
     * next activity is built.
     */
    static void prefs(String file, String key, Object value) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putBoolean(key, (Boolean) value);
        e.commit();
    }

    /** The horizontal card goes through the gate and must reach HomeScreen in mode 2. */
    static void cardReachesHomeScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.re_hori_bubble).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(2, next.getIntExtra("checkIntent", -1));
    }

    /** Remote flag on/off, consent on/off: with no ad filling, every branch runs the action. */
    @Test
    public void everyFlagAndConsentBranchReachesNextScreen() {
        // Four runs cover flag true or false times consent true or false, and the gate must unlock
        // in each one.
        for (boolean flag : new boolean[]{true, false}) {
            for (boolean consent : new boolean[]{true, false}) {
                prefs("remote_fill", "inter_horizontal", flag);
                prefs("ads_consent", "consent_result", consent);
                cardReachesHomeScreen();
                assertTrue(AdsConfig.interstitialUnlocked);
            }
        }
    }

    /** Before interval_interstitial_from_start (seconds) the gate stays locked; after, it unlocks for good. */
    @Test
    public void gateUnlocksOnlyAfterInterval() {
        // The interval is stored as a Long of 30 seconds: a start 25 000 ms ago is still inside
        // it, so the gate stays locked, while 31 000 ms ago is past it and unlocks.
        prefs("remote_fill", "interval_interstitial_from_start", 30L);
        prefs("ads_consent", "consent_result", true);
        AdsConfig.appStartTime = System.currentTimeMillis() - 25_000;
        cardReachesHomeScreen();
        assertFalse(AdsConfig.interstitialUnlocked);
        AdsConfig.appStartTime = System.currentTimeMillis() - 31_000;
        cardReachesHomeScreen();
        assertTrue(AdsConfig.interstitialUnlocked);
        // A start of now is inside the interval again, yet the flag stays true, so once unlocked
        // the gate does not relock.
        AdsConfig.appStartTime = System.currentTimeMillis();
        cardReachesHomeScreen();
        assertTrue(AdsConfig.interstitialUnlocked);
    }
}
