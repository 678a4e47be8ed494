package com.dalledor.leveltool.ruler.activity;

import app.util.AdsConfig;
import app.util.PrefHelper;
import app.util.RateDialogs;
import app.util.RemoteFill;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.callback.ApiCallBack;
import com.amazic.ads.callback.InterCallback;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.AdsConsentManager;
import com.amazic.ads.util.AdsSplash;
import com.amazic.ads.util.AppOpenManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.language.LanguageStartActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.SplashConsentListener;
import base.BaseActivity;

/**
 * SplashScreen — Entry activity with splash ad display.
 * <p>
 * Initializes AdMob, loads and shows the splash ad, then
 * navigates to {@link LanguageStartActivity}. Also re-checks the
 * splash ad on resume and runs the UMP consent flow.
 */
public class SplashScreen extends BaseActivity {
    /**
     * The callbacks are created once, so the first show and the retry in `onResume` use the same
     * instances.
     */
    public SplashAdCallback adCallback = new SplashAdCallback();
    public SplashInterCallback interCallback = new SplashInterCallback();
    public AdsSplash splashAds;
    public ImageView backgroundImage;
    public TextView adsText;

    /**
     * Inner class receiving splash ad lifecycle callbacks.
     * Note: On <code>onNextAction()</code>, navigates to LanguageStartActivity.
     */
    public class SplashAdCallback extends AdCallback {
        @Override
        public void onNextAction() {
            super.onNextAction();
            // Both callback types end at the same navigation, so every splash ad path leads to the
            // language screen.
            goToLanguageScreen(SplashScreen.this);
        }
    }

    /**
     * Inner class receiving splash interstitial callbacks.
     * Note: On <code>onNextAction()</code>, navigates to LanguageStartActivity.
     */
    public class SplashInterCallback extends InterCallback {
        @Override
        public void onNextAction() {
            super.onNextAction();
            goToLanguageScreen(SplashScreen.this);
        }
    }

    /**
     * Navigate to {@link LanguageStartActivity} and finish.
     * Note: <code>context.finish()</code> after startActivity() ensures no back-stack.
     *
     * @param context Current SplashScreen instance
     */
    public static void goToLanguageScreen(SplashScreen context) {
        Intent myIntent = new Intent(context, LanguageStartActivity.class);
        context.startActivity(myIntent);
        context.finish();
    }

    /**
     * Initialize AdMob SDK, then show the splash ad (interstitial and/or app-open
     * based on the remote flags <code>open_splash</code>/<code>inter_splash</code>).
     * Note: <code>rate_aoa_inter_splash</code> is read from the <code>remote_fill</code> preferences.
     */
    public final void initAdsAndShowSplash() {
        AdmobApi.getInstance().init(this, "", getString(R.string.app_id), new ApiCallBack() {
            @Override
            public void onReady() {
                super.onReady();
                boolean openSplash = RemoteFill.getRemoteBoolean(SplashScreen.this, "open_splash");
                boolean interSplash = RemoteFill.getRemoteBoolean(SplashScreen.this, "inter_splash");
                // When the value was never stored, an empty string is passed to `AdsSplash.init`.
                String rateAoaInterSplash = getSharedPreferences("remote_fill", MODE_PRIVATE)
                        .getString("rate_aoa_inter_splash", "");
                // `splashAds` is assigned only inside `onReady`, so it stays null until the SDK
                // reports ready.
                splashAds = AdsSplash.init(interSplash, openSplash, rateAoaInterSplash);
                splashAds.showAdsSplashApi(SplashScreen.this, adCallback, interCallback);
            }
        });
    }

    /**
     * Prevent default back-press from closing the splash screen.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Initialize splash screen UI, check network, increment ACTION_RATE counter,
     * show splash background, record the start time and run the UMP consent flow.
     *
     * Note: a non-root launch from the launcher finishes at once to avoid a duplicate splash.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // This check runs before the analytics event, the ACTION_RATE increment and the consent
        // request. A duplicate launcher instance therefore triggers none of them.
        if (!isTaskRoot() &&
                getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null &&
                getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle splashBundle = new Bundle();
        firebaseAnalytics.logEvent("splash_open", splashBundle);
        Log.e("gfdggdfgdf", "logEvent: " + "splash_open");

        // There is one increment per counted launch, and `MainActivity` reads this counter for its
        // rate dialog. For example, the third launch stores 3.
        int rateCount = RateDialogs.prefs.getInt("ACTION_RATE", 0);
        rateCount++;
        RateDialogs.prefs.edit().putInt("ACTION_RATE", rateCount).apply();

        backgroundImage = findViewById(R.id.bg_splash);
        adsText = findViewById(R.id.tv_ads);
        boolean connected = false;
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only networks whose type name is WIFI or MOBILE count. Any exception during the
            // check, including a null manager, leaves `connected` false.
            NetworkInfo info[] = cm.getAllNetworkInfo();
            int length = info.length;
            for (int i = 0; i < length; i++) {
                if ((info[i].getTypeName().equalsIgnoreCase("WIFI"))&&(info[i].isConnected())){
                    wifiConnected = true;
                }

                if ((info[i].getTypeName().equalsIgnoreCase("MOBILE"))&&(info[i].isConnected()) ){
                    mobileConnected = true;
                }
            }
            // Bitwise OR on booleans evaluates both sides and gives the same result as `||` here.
            connected  = wifiConnected | mobileConnected;
        } catch (Exception er){
            connected = false;
        }
        // The ads label is shown only when one of those networks is connected.
        if (connected == true ) {
            adsText.setVisibility(View.VISIBLE);
        } else {
            adsText.setVisibility(View.GONE);
        }
        Glide.with(this).load(R.drawable.spl_gift).into(backgroundImage);

        // Orientation lock is reset to false on every launch that reaches this point.
        PrefHelper.putBooleanRes(R.string.prefKey_lockOrientation, false);

        // Record when the splash started.
        AdsConfig.appStartTime = System.currentTimeMillis();

        AdsConsentManager adsConsentManager = new AdsConsentManager(this);
        // The consent request comes last, after the start time is recorded.
        adsConsentManager.requestUMP(true, "1C006E38DA56C877E6F03BFE2B4599C6", true, new SplashConsentListener(this));
    }

    /**
     * Disable app-open ads for this screen and retry the splash ad if it failed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().disableAppResumeWithActivity(getClass());
        // Before the SDK reports ready, `splashAds` is null and no retry happens on resume.
        if (splashAds != null) {
            splashAds.onCheckShowSplashWhenFail(SplashScreen.this, adCallback, interCallback);
        }
    }
}
