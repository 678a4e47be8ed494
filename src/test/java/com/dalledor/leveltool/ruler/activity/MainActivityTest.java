/*
 * Robolectric tests cover the home menu: the mode cards, the guide icons and guide dialog, the
 * drawer rows, the rating and feedback dialogs, and back-press handling. Shared state sits in
 * static AdsConfig fields, the "remote_fill" and "dataAudio" preferences and RateDialogs.prefs.
 * @Before and the tests set this state before each activity is built, because the activity reads
 * it when created. Helpers build a fully set-up MainActivity, read strings, set the guide flag and
 * unwrap chooser intents. Each test clicks a view and inspects the next started intent, the latest
 * dialog or the latest toast.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.language.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AdsConfig;
import app.util.RateDialogs;
import ratingdialog.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        AdsConfig.interstitialUnlocked = false;
        AdsConfig.appStartTime = 0;
    }

    static MainActivity main() {
        // setup() runs create, start and resume, so views and click listeners exist when the test
        // clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Passing null removes the key so the default applies; the flag is read when the activity is
     * created, so call this before main().
     */
    static void setGuideFlag(Boolean on) {
        android.content.SharedPreferences.Editor e =
                RuntimeEnvironment.getApplication().getSharedPreferences("remote_fill", 0).edit();
        (on == null ? e.remove("guide_button") : e.putBoolean("guide_button", on)).commit();
    }

    /** Each card opens HomeScreen with its mode; each creation counts "first". */
    @Test
    public void cardsOpenHomeScreenInTheirModes() {
        int[] cards = {R.id.re_hori_bubble, R.id.re_ver_bubble, R.id.re_round_ruler};
        // Modes pair with cards by index: horizontal bubble 2, vertical bubble 1, round ruler 0.
        int[] modes = {2, 1, 0};
        for (int i = 0; i < 3; i++) {
            MainActivity a = main();
            a.findViewById(cards[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
            // The -1 default makes a missing extra fail the check, not pass as 0.
            assertEquals(modes[i], next.getIntExtra("checkIntent", -1));
            assertTrue(a.isFinishing());
        }
        // Preferences persist across the three activities in one test and start at 0, so three
        // creations leave 3.
        assertEquals(3, RuntimeEnvironment.getApplication()
                .getSharedPreferences("dataAudio", 0).getInt("first", 0));
    }

    @Test
    public void guideIconsFollowFlagAndSingleGuideRunsThreePages() {
        // null stands for an absent key, which acts like true: the per-card icons show and the
        // single guide icon hides.
        Boolean[] flags = {true, null, false};
        MainActivity a = null;
        for (Boolean flag : flags) {
            setGuideFlag(flag);
            a = main();
            // Only an explicit false hides the per-card icons; the loop ends on false, so a's
            // single iv_guide is visible for the clicks below.
            int perCard = flag == Boolean.FALSE ? View.GONE : View.VISIBLE;
            assertEquals(perCard, a.findViewById(R.id.iv_guide_horizontal).getVisibility());
            assertEquals(perCard, a.findViewById(R.id.iv_guide_vertical).getVisibility());
            assertEquals(perCard, a.findViewById(R.id.iv_guide_round).getVisibility());
            assertEquals(perCard == View.GONE ? View.VISIBLE : View.GONE,
                    a.findViewById(R.id.iv_guide).getVisibility());
        }
        // Twice: a second opening starts again on page one.
        for (int round = 0; round < 2; round++) {
            a.findViewById(R.id.iv_guide).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            TextView button = d.findViewById(R.id.tv_done_guide);
            TextView content = d.findViewById(R.id.tv_content_1);
            assertEquals(str(R.string.content_1_1), content.getText().toString());
            assertEquals(str(R.string.Next), button.getText().toString());
            button.performClick();
            assertEquals(str(R.string.content_2_1), content.getText().toString());
            assertEquals(str(R.string.Next), button.getText().toString());
            button.performClick();
            assertEquals(str(R.string.content_3_1), content.getText().toString());
            assertEquals(str(R.string.Done), button.getText().toString());
            assertTrue(d.isShowing());
            button.performClick();
            // The dismissal is posted, so the main looper must run before isShowing reads false.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isShowing());
        }
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees the next one; the chooser
     * wraps the real intent in EXTRA_INTENT.
     */
    static Intent chosen(MainActivity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The same store link must appear in the share text and in the view intent sent for ratings of
     * 4 stars and up.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.dalledor.leveltool.ruler";

    /** The drawer opens, the rate row hides once rated; Share, About, Language. */
    @Test
    public void drawerOpensAndItsRowsLeadOn() {
        MainActivity a = main();
        a.findViewById(R.id.menu_home).performClick();
        // The drawer slides in as frames are drawn: let the slide's time pass, draw a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.getWindow().getDecorView().draw(new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, a.rateLayout.getVisibility());
        // Marking the app rated and clicking the menu again hides the row, so its visibility is
        // worked out again on each menu click.
        RateDialogs.prefs.edit().putBoolean("ACTION_RATE_FIVE_START", true).commit();
        a.findViewById(R.id.menu_home).performClick();
        assertEquals(View.GONE, a.rateLayout.getVisibility());

        a.findViewById(R.id.ll_share).performClick();
        Intent send = chosen(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        a.findViewById(R.id.ll_about).performClick();
        assertEquals(SettingScreen.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a = main();
        a.findViewById(R.id.ll_language).performClick();
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With 0 stars this only opens the dialog and returns it; with stars it submits them, expects
     * the rated flag and then clears every key in RateDialogs.prefs so the next call starts
     * unrated.
     */
    static RatingDialog rate(MainActivity a, float stars) {
        a.findViewById(R.id.ll_rate).performClick();
        RatingDialog d = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        if (stars > 0) {
            d.ratingBar.setRating(stars);
            d.findViewById(R.id.tv_rating_positive).performClick();
            assertFalse(d.isShowing());
            assertTrue(RateDialogs.prefs.getBoolean("ACTION_RATE_FIVE_START", false));
            RateDialogs.prefs.edit().clear().commit();
        }
        return d;
    }

    /** The rating dialog; under 4 stars thanks, 4 and up the store page; Not now. */
    @Test
    public void ratingDialogThanksOrOpensStore() {
        MainActivity a = main();
        RatingDialog d = rate(a, 0);
        assertEquals(str(R.string.title_rate), ((TextView) d.findViewById(R.id.tv_rating_title)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_rating_message)).getText().toString().startsWith(str(R.string.content_rate1)));
        assertEquals(5, ((RatingBar) d.findViewById(R.id.rating_bar)).getNumStars());
        assertEquals(str(R.string.Rate_us), ((TextView) d.findViewById(R.id.tv_rating_positive)).getText().toString());
        assertEquals(str(R.string.Not_now), ((TextView) d.findViewById(R.id.tv_rating_negative)).getText().toString());
        d.findViewById(R.id.tv_rating_negative).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        // 3 stars gives a thank-you toast and starts nothing; 4 stars opens the store page.
        rate(a, 3);
        assertEquals(str(R.string.thank_you_for_rating_the_app), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        rate(a, 4);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    /** Feedback: blank text toasts and stays; text sends a mailto; cancel clears. */
    @Test
    public void feedbackDialogSendsOnlyText() {
        MainActivity a = main();
        a.findViewById(R.id.ll_feedback).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText text = d.findViewById(R.id.edt_feedback);
        // Both the empty string and a whitespace-only string are rejected, so whitespace alone
        // does not count as text.
        for (String blank : new String[]{"", "   "}) {
            text.setText(blank);
            d.findViewById(R.id.send_feedback).performClick();
            assertEquals(str(R.string.err_send), ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        text.setText("bubble stuck & slow");
        d.findViewById(R.id.send_feedback).performClick();
        Intent mail = chosen(a);
        assertEquals("mailto", mail.getData().getScheme());
        // Uri.encode escapes the spaces and the ampersand, so the mailto data holds the encoded
        // text, not the raw string.
        assertTrue(mail.getDataString().contains(android.net.Uri.encode("bubble stuck & slow")));
        assertFalse(d.isShowing());

        a.findViewById(R.id.ll_feedback).performClick();
        d = ShadowDialog.getLatestDialog();
        text = d.findViewById(R.id.edt_feedback);
        text.setText("draft");
        d.findViewById(R.id.cancel_feedback).performClick();
        // Cancel also empties the field, so the next opening starts blank.
        assertEquals("", text.getText().toString());
        assertFalse(d.isShowing());
    }

    /** Back shows the rating dialog on counts 2..10 (even) unless rated, else asks twice. */
    @Test
    public void backShowsRatingOrNeedsSecondPress() {
        // Cases: 2 and 10 are even and unrated; 1, 3 and 11 are odd; 4 is even but rated.
        int[] counts = {2, 10, 1, 3, 11, 4};
        for (int count : counts) {
            boolean rated = count == 4;
            RateDialogs.prefs.edit().putInt("ACTION_RATE", count)
                    .putBoolean("ACTION_RATE_FIVE_START", rated).commit();
            ShadowToast.reset();
            MainActivity a = main();
            a.onBackPressed();
            // For example, 10 is even and unrated, so a dialog and no toast; 3 is odd, so the
            // please_click toast; 4 is rated, so the toast.
            boolean dialog = count % 2 == 0 && !rated;
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(dialog, d instanceof RatingDialog && d.isShowing());
            // ShadowToast.reset above makes null mean no toast in this round.
            assertEquals(dialog ? null : str(R.string.please_click), ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            // A dialog left showing would count as a new one in the next round, because
            // getLatestDialog returns the last dialog even if it was not shown again.
            if (d != null) d.dismiss();
        }
        // The last loop pass left count 4 and rated, so back only toasts here. A press 2100 ms
        // after the first counts as a first press again; a third press 1500 ms later finishes, so
        // the exit window is over 1500 ms and at most 2100 ms.
        MainActivity a = main();
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
