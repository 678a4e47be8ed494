/*
 * Robolectric tests cover the splash. It copies remote config values into the "remote_fill"
 * preferences and sets Admob's interstitial interval from them. It counts launches in
 * RateDialogs.prefs under "ACTION_RATE", opens LanguageStartActivity, and finishes at once when
 * not the task root. @Before gives FirebaseRemoteConfig an empty fetched template, clears its
 * fetched and activated bundles and zeroes the Admob interval, so each test controls which remote
 * values arrive. launch() builds the activity with a launcher intent, sets it up and runs the main
 * looper so posted work completes.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.base.SplashConsentListener;
import app.util.RateDialogs;
import com.amazic.ads.util.Admob;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalledor.leveltool.ruler.language.LanguageStartActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Before
    public void reset() {
        FirebaseRemoteConfig.getInstance().fetchedTemplate = new JSONObject();
        FirebaseRemoteConfig.getInstance().fetched.bundle = null;
        FirebaseRemoteConfig.getInstance().activated.bundle = null;
        Admob.getInstance().setTimeInterval(0);
    }

    private static SplashScreen launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, LAUNCHER).setup().get();
        // The splash flow is posted, so the looper must run before results are read.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static SharedPreferences remoteFill(SplashScreen splash) {
        return splash.getSharedPreferences("remote_fill", 0);
    }

    @Test
    public void remoteValuesLandInRemoteFillAndSetInterval() throws Exception {
        FirebaseRemoteConfig.getInstance().fetchedTemplate = new JSONObject()
                .put("banner_all", false).put("interval_between_interstitial", 30).put("rate_aoa_inter_splash", "50_50");
        // create() alone leaves the posted flow waiting, so Back meets a live splash.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, LAUNCHER).create().get();
        // Back during the waiting flow does not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // One launch leaves the counter at 1.
        assertEquals(1, RateDialogs.prefs.getInt("ACTION_RATE", 0));
        SharedPreferences fill = remoteFill(splash);
        assertFalse(fill.getBoolean("banner_all", true));
        // Keys absent from the template are still written with defaults, such as open_splash as
        // true and the from-start interval as 0.
        assertTrue(fill.getBoolean("open_splash", false));
        assertEquals("50_50", fill.getString("rate_aoa_inter_splash", null));
        assertEquals(30L, fill.getLong("interval_between_interstitial", -1));
        assertEquals(0L, fill.getLong("interval_interstitial_from_start", -1));
        // The interval is stored in seconds and handed to Admob in milliseconds: 30 × 1000 =
        // 30000.
        assertEquals(30000L, Admob.getInstance().getTimeInterval());
        assertEquals(LanguageStartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNewValuesEarlierRemoteFillStays() {
        SplashScreen first = launch();
        // With no new values, banner_all is not written and Admob gets 20000 ms.
        assertFalse(remoteFill(first).contains("banner_all"));
        assertEquals(20000L, Admob.getInstance().getTimeInterval());

        // Values already in remote_fill survive the next launch, so 45 becomes 45000 ms.
        remoteFill(first).edit().putBoolean("banner_all", false).putLong("interval_between_interstitial", 45).commit();
        SplashScreen second = launch();
        assertFalse(remoteFill(second).getBoolean("banner_all", true));
        assertEquals(45000L, Admob.getInstance().getTimeInterval());
        // Preferences persist across both launches, so the counter reads 2.
        assertEquals(2, RateDialogs.prefs.getInt("ACTION_RATE", 0));
    }

    @Test
    public void secondLauncherInstanceFinishesAtOnce() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, LAUNCHER);
        // The root check runs during creation, so it must be set before setup(); a non-root splash
        // finishes without counting or starting anything.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashScreen splash = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(0, RateDialogs.prefs.getInt("ACTION_RATE", 0));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutConsentLanguageScreenOpensAfterDelay() {
        SplashScreen splash = launch();
        // This drains the intent the normal flow started, so the null check below sees only the
        // listener's.
        shadowOf(splash).getNextStartedActivity();
        new SplashConsentListener(splash).onCheckUMPSuccess(false);
        // Nothing starts by 1499 ms; one more millisecond reaches 1500 and opens the language
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LanguageStartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
