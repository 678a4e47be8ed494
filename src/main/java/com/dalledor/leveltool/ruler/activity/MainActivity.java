/*
 * Main menu screen that routes the user to the three level tools, the drawer items and a guide
 * overlay. onCreate inflates the layout and binds views into public fields, then gives each
 * clickable view a listener object built with this activity. Remote flags decide which guide icons
 * show and whether a banner is created; each creation also bumps an open counter and logs an
 * analytics event. onBackPressed reads the launch counter that SplashScreen increments and either
 * offers the rate dialog or runs a two-press exit. The static openHomeScreen and updateGuidePage
 * act on these same fields.
 */
package com.dalledor.leveltool.ruler.activity;

import app.util.RateDialogs;
import app.util.RemoteFill;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.amazic.ads.util.AdsConsentManager;
import com.amazic.ads.util.manager.banner.BannerBuilder;
import com.amazic.ads.util.manager.banner.BannerManager;
import com.dalledor.leveltool.ruler.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.DrawerSettingsClickListener;
import app.base.RateClickListener;
import app.base.ShareClickListener;
import app.base.AboutClickListener;
import app.base.FeedbackClickListener;
import app.base.LanguageClickListener;
import app.base.MainHorizontalClickListener;
import app.base.MainVerticalClickListener;
import app.base.HomeRoundClickListener;
import app.base.HomeOldGuideClickListener;
import app.base.HomeHorizontalGuideClickListener;
import app.base.HomeVerticalGuideClickListener;
import app.base.HomeRoundGuideClickListener;
import app.base.DrawerSettingListener;
import base.BaseActivity;

/**
 * MainActivity — Main menu screen of the level app.
 * <p>
 * Displays the main menu with feature selection (Horizontal Leveling,
 * Vertical Balance, Round Ruler), drawer navigation (Language, Rate,
 * Share, Feedback, About), banner ads, onboarding guide overlay, and
 * handles back-press with rate-dialog logic.
 */
public class MainActivity extends BaseActivity {
    /**
     * Drawer rows; each gets its own click listener in onCreate.
     */
    public LinearLayout languageLayout, rateLayout, shareLayout, feedbackLayout, aboutLayout;
    /**
     * Tappable cards for the three tools; the horizontal and vertical cards use the Main*
     * listeners, the round card a Home* listener.
     */
    public RelativeLayout horizontalBubbleLayout, verticalBubbleLayout, roundRulerLayout;

    public ImageView menuButton;
    /**
     * guideImage is the single guide icon and guidePageImage shows the current overlay page's
     * drawable.
     */
    public ImageView guideImage, guidePageImage;
    /**
     * Per-card guide icons, shown instead of guideImage when the remote flag guide_button is true.
     */
    public ImageView guideHorizontalImage, guideVerticalImage, guideRoundImage;
    public TextView horizontalLevelingText, verticalBalanceText, roundRulerText;
    /**
     * The five overlay text lines that updateGuidePage refills for each page.
     */
    public TextView guideText1, guideText2, guideText3, guideText4, guideText5;
    public TextView nextButtonText;

    /**
     * Root drawer; its DrawerSettingListener is attached before any drawer click listener.
     */
    public DrawerLayout drawerLayout;
    /**
     * Whether back-press has been pressed once (double-tap to exit pattern).
     * Note: <code>Handler</code> posted 2s later to reset.
     */
    public boolean backPressedOnce = false;
    /**
     * Current guide onboarding page index (0-2).
     * Note: <code>guidePageImage</code> displays the corresponding drawable.
     */
    public int guidePage = 0;

    /**
     * Open HomeScreen with the given <code>checkIntent</code> extra and finish this screen.
     *
     * @param activity    Current activity instance
     * @param checkIntent Value passed as the <code>checkIntent</code> extra
     */
    public static void openHomeScreen(MainActivity activity, int checkIntent) {
        Log.d(activity.getClass().getName(), "onAdDismissedFullScreenContent: ");
        // The checkIntent extra carries the caller's int unchanged.
        Intent intent = new Intent(activity, HomeScreen.class);
        intent.putExtra("checkIntent", checkIntent);
        activity.startActivity(intent);
        // Finishing here drops the menu from the back stack.
        activity.finish();
        // Called after startActivity and finish so the slide animation applies to this transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Log.d("CHECK_FINISH", activity.getClass().getSimpleName() + " -- navigation --- " + checkIntent);
    }

    /**
     * Update guide onboarding overlay content for the current page.
     * Note: <code>guidePage</code> 0-2; each page sets <code>guidePageImage</code> drawable,
     *       5 <code>TextView</code> items, and <code>nextButtonText</code> label.
     */
    public final void updateGuidePage() {
        // A guidePage outside 0-2 matches no branch, so the overlay keeps whatever it showed
        // before.
        if (guidePage == 0) {
            guidePageImage.setImageResource(R.drawable.ic_guide_1);
            guideText1.setText(getString(R.string.content_1_1));
            guideText2.setText(getString(R.string.content_1_2));
            guideText3.setText(getString(R.string.content_1_3));
            guideText4.setText(getString(R.string.content_1_4));
            guideText5.setText(getString(R.string.content_1_5));
            nextButtonText.setText(getString(R.string.Next));
        } else
            if (guidePage == 1) {
            guidePageImage.setImageResource(R.drawable.ic_guide_2);
            guideText1.setText(getString(R.string.content_2_1));
            guideText2.setText(getString(R.string.content_2_2));
            guideText3.setText(getString(R.string.content_2_3));
            guideText4.setText(getString(R.string.content_2_4));
            guideText5.setText(getString(R.string.content_2_5));
            nextButtonText.setText(getString(R.string.Next));
        } else
            if (guidePage == 2) {
            guidePageImage.setImageResource(R.drawable.ic_guide_3);
            guideText1.setText(getString(R.string.content_3_1));
            guideText2.setText(getString(R.string.content_3_2));
            guideText3.setText(getString(R.string.content_3_3));
            guideText4.setText(getString(R.string.content_3_4));
            guideText5.setText(getString(R.string.content_3_5));
            // Only the last page labels the button Done; pages 0 and 1 say Next.
            nextButtonText.setText(getString(R.string.Done));
        }
    }

    /**
     * Handle back-press with rate-dialog logic:
     * - If not yet rated and count is 2/4/6/8/10 -> show rate dialog
     * - Otherwise -> double-press to exit pattern
     *
     * Note: <code>backPressedOnce</code> resets after 2000ms via <code>Handler.postDelayed</code>.
     */
    @Override
    public final void onBackPressed() {
        // SplashScreen adds 1 to ACTION_RATE on each creation, so the dialog is offered on the
        // 2nd, 4th, 6th, 8th and 10th launch; from the 11th launch on, or on odd launches, only
        // the exit pattern runs.
        int rateCount = RateDialogs.prefs.getInt("ACTION_RATE", 0);
        // Once this flag is true, the count no longer matters and the rate dialog is never
        // offered.
        boolean alreadyRated = RateDialogs.prefs.getBoolean("ACTION_RATE_FIVE_START", false);
        if (!alreadyRated && (rateCount == 2 || rateCount == 4 || rateCount == 6 || rateCount == 8 || rateCount == 10)) {
            // This branch does not arm `backPressedOnce`; the dialog (exitMode 0) ends the task on
            // "not now" or after the store opens.
            RateDialogs.showRateDialog(this, 0);
        } else {
            // A second press inside the 2 s window is passed to the inherited back handling
            // instead of showing the toast again.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getString(R.string.please_click), Toast.LENGTH_SHORT).show();
                // The reset is posted on the main looper, the thread that reads the flag. For
                // example, a press at 0 s arms it, a press at 1.5 s exits, and a first press at
                // 2.5 s only shows the toast again.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000L);
            }
        }
    }

    /**
     * Initialize main menu UI: three feature cards (horizontal, vertical,
     * round ruler), drawer sidebar (rate, share, feedback, about, language),
     * guide icons, open counter, banner ads, and the home_view analytics event.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        // BaseActivity setup runs before the layout is inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those calls return null.
        setContentView(R.layout.activity_main);

        horizontalBubbleLayout = findViewById(R.id.re_hori_bubble);
        verticalBubbleLayout = findViewById(R.id.re_ver_bubble);
        roundRulerLayout = findViewById(R.id.re_round_ruler);

        languageLayout = findViewById(R.id.ll_language);
        rateLayout = findViewById(R.id.ll_rate);
        shareLayout = findViewById(R.id.ll_share);
        feedbackLayout = findViewById(R.id.ll_feedback);
        aboutLayout = findViewById(R.id.ll_about);

        drawerLayout = findViewById(R.id.drawerLayout);
        menuButton = findViewById(R.id.menu_home);
        guideImage = findViewById(R.id.iv_guide);
        guideHorizontalImage = findViewById(R.id.iv_guide_horizontal);
        guideVerticalImage = findViewById(R.id.iv_guide_vertical);
        guideRoundImage = findViewById(R.id.iv_guide_round);

        horizontalLevelingText = findViewById(R.id.tv_horizontal_leveling);
        verticalBalanceText = findViewById(R.id.tv_vertical_balance_ruler);
        roundRulerText = findViewById(R.id.tv_round_ruler);

        // The marquee needs all four settings: single line, marquee ellipsize, -1 for endless
        // repeats, and selected state, without which the text does not scroll.
        horizontalLevelingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        horizontalLevelingText.setSingleLine(true);
        horizontalLevelingText.setMarqueeRepeatLimit(-1);
        horizontalLevelingText.setSelected(true);

        verticalBalanceText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        verticalBalanceText.setSingleLine(true);
        verticalBalanceText.setMarqueeRepeatLimit(-1);
        verticalBalanceText.setSelected(true);

        roundRulerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        roundRulerText.setSingleLine(true);
        roundRulerText.setMarqueeRepeatLimit(-1);
        roundRulerText.setSelected(true);

        // Each listener is built with this activity and receives no other argument.
        drawerLayout.addDrawerListener(new DrawerSettingListener(this));
        menuButton.setOnClickListener(new DrawerSettingsClickListener(this));
        rateLayout.setOnClickListener(new RateClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        languageLayout.setOnClickListener(new LanguageClickListener(this));
        // The horizontal and vertical cards use Main* listeners, while the round card uses a Home*
        // listener.
        horizontalBubbleLayout.setOnClickListener(new MainHorizontalClickListener(this));
        verticalBubbleLayout.setOnClickListener(new MainVerticalClickListener(this));
        roundRulerLayout.setOnClickListener(new HomeRoundClickListener(this));
        // Each guide icon has its own listener class, but only one group is visible, depending on
        // the flag below.
        guideImage.setOnClickListener(new HomeOldGuideClickListener(this));
        guideHorizontalImage.setOnClickListener(new HomeHorizontalGuideClickListener(this));
        guideVerticalImage.setOnClickListener(new HomeVerticalGuideClickListener(this));
        guideRoundImage.setOnClickListener(new HomeRoundGuideClickListener(this));

        // Remote flag "guide_button": if false, show the single guide icon;
        // if true, show the per-card guide icons instead.
        if (!RemoteFill.getRemoteBoolean(this, "guide_button")) {
            guideHorizontalImage.setVisibility(View.GONE);
            guideVerticalImage.setVisibility(View.GONE);
            guideRoundImage.setVisibility(View.GONE);
            guideImage.setVisibility(View.VISIBLE);
        } else {
            guideHorizontalImage.setVisibility(View.VISIBLE);
            guideVerticalImage.setVisibility(View.VISIBLE);
            guideRoundImage.setVisibility(View.VISIBLE);
            guideImage.setVisibility(View.GONE);
        }

        // The open counter uses its own private preferences file, "dataAudio", separate from
        // RateDialogs.prefs.
        SharedPreferences prefs = getSharedPreferences("dataAudio", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The count starts from 0 when the key is absent, so the first creation stores 1 and the
        // fifth stores 5; apply writes in the background.
        int firstCount = prefs.getInt("first", 0);
        firstCount += 1;
        editor.putInt("first", firstCount);
        editor.apply();

        // Looked up before the ad check so the slot can be hidden when no banner is built.
        View bannerHome = findViewById(R.id.banner);
//        SHOW BANNER HOME
        if (RemoteFill.getRemoteBoolean(this, "banner_all")
                && AdsConsentManager.getConsentResult(this)) {
            // A banner is built only when the remote flag banner_all and the consent result are
            // both true.
            BannerBuilder bannerBuilder =
                    new BannerBuilder(this, this).isIdApi();
            // bannerManager is not declared in this class, so the banner state lives in a field
            // inherited from BaseActivity.
            bannerManager = new BannerManager(bannerBuilder);
        } else {
            // Hiding the slot keeps empty space from showing when no banner is built.
            bannerHome.setVisibility(View.GONE);
        }
        // The home_view event is logged on every creation, with an empty parameter bundle.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle homeBundle = new Bundle();
        firebaseAnalytics.logEvent("home_view", homeBundle);
        // Logged at error level with a fixed tag, so it is printed on each creation.
        Log.e("gfdggdfgdf", "logEvent: " + "home_view");

    }

    /**
     * Adds nothing beyond the inherited resume handling.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
