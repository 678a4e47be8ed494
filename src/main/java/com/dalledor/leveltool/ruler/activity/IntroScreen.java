/*
 * Shows a three-page onboarding pager with a dot indicator and a Next button that gives way to a
 * Start button on the last page. Page selections and Next clicks are logged to Firebase Analytics
 * with the page number in the event name. With ad consent an interstitial is preloaded in
 * onCreate, and Start shows it when the remote flag allows before ClickActionCallback runs; a
 * native ad fills adContainer when the "native_intro" flag is on.
 */
package com.dalledor.leveltool.ruler.activity;

import app.util.RemoteFill;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.ads.helpers.InterstitialCallback;
import app.base.ClickActionCallback;

import model.IntroPageItem;

import adapter.IntroPagerAdapter;

import base.BaseActivity;

public class IntroScreen extends BaseActivity {
    /**
     * Index of the page shown first; onCreate sets the indicator and buttons for it by hand,
     * because ViewPager reports no selection for its initial page.
     */
    public static final int FIRST_PAGE = 0;

    public ViewPager pager;

    public TextView nextButton, startButton;

    public View dot1, dot2, dot3;

    public FrameLayout adContainer;

    /**
     * Shows exactly one dot for pages 0 to 2; any other value leaves the dots unchanged.
     */
    public void showIndicator(int page) {
        if (page == 0) {
            dot1.setVisibility(View.VISIBLE);
            dot2.setVisibility(View.INVISIBLE);
            dot3.setVisibility(View.INVISIBLE);
        } else if (page == 1) {
            dot1.setVisibility(View.INVISIBLE);
            dot2.setVisibility(View.VISIBLE);
            dot3.setVisibility(View.INVISIBLE);
        } else if (page == 2) {
            dot1.setVisibility(View.INVISIBLE);
            dot2.setVisibility(View.INVISIBLE);
            dot3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The start button's listener. ClickActionCallback casts it back and reads its introScreen.
     */
    public class OnboardingNextListener implements View.OnClickListener {
        public final IntroScreen introScreen = IntroScreen.this;

        @Override
        public void onClick(View view) {
            // this here is the click listener, not the activity. The interstitial is
            // gated by the remote "inter_intro" flag.
            adsDisplayUtil.showInterstitial(RemoteFill.getRemoteBoolean(IntroScreen.this, "inter_intro"), IntroScreen.this, new ClickActionCallback(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);

        pager = (ViewPager) findViewById(R.id.viewpager);
        nextButton = (TextView) findViewById(R.id.tv_next);
        startButton = (TextView) findViewById(R.id.tv_start);
        dot1 = (View) findViewById(R.id.view1);
        dot2 = (View) findViewById(R.id.view2);
        dot3 = (View) findViewById(R.id.view3);

        adContainer = (FrameLayout) findViewById(R.id.fr_ads);

        // The interstitial is preloaded only with ad consent, so Start can show it later.
        if (AdsConsentManager.getConsentResult(this)) {
            AdmobApi.getInstance().loadInterAll(this, new InterstitialCallback());
        }

        // Three pages, matching the three dots and the three cases in onPageSelected; a new page
        // needs a dot and a case as well.
        final List<IntroPageItem> pages = new ArrayList<>();

        pages.add(new IntroPageItem(0, getString(R.string.title_intro_1), getString(R.string.content_intro_1)));
        pages.add(new IntroPageItem(1, getString(R.string.title_intro_2), getString(R.string.content_intro_2)));
        pages.add(new IntroPageItem(2, getString(R.string.title_intro_3), getString(R.string.content_intro_3)));


        final IntroPagerAdapter adapter = new IntroPagerAdapter(this, pages);
        // Initial state for page 0, set before the adapter is attached since onPageSelected does
        // not fire for the first page.
        nextButton.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        showIndicator(FIRST_PAGE);

        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and event names 1-based: selecting position 1 logs
                // "Onboarding2_next_view".
                String nameEvent = "Onboarding" + (position + 1) + "_next_view";
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(IntroScreen.this).logEvent(nameEvent, bundle);
                Log.e("gfdggdfgdf", "logEvent: " + nameEvent);
                // Only the last page swaps Next for Start; the two buttons are never both visible.
                switch (position) {
                    case 0:
                        showIndicator(0);
                        nextButton.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        showIndicator(1);
                        nextButton.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        showIndicator(2);
                        nextButton.setVisibility(View.INVISIBLE);
                        startButton.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name is built after moving, so a click on the first page logs
                // "Onboarding2_next_click". Next is hidden on the last page, and ViewPager clamps
                // an index past the end.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                String nameEvent = "Onboarding" + (pager.getCurrentItem() + 1) + "_next_click";
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(IntroScreen.this).logEvent(nameEvent, bundle);
                Log.e("gfdggdfgdf", "logEvent: " + nameEvent);
            }
        });

        startButton.setOnClickListener(new OnboardingNextListener());

        Admob.getInstance().setOpenActivityAfterShowInterAds(true);
        // The native ad loads into adContainer with the intro's ID list, gated by the remote
        // "native_intro" flag.
        adsDisplayUtil.showNativeAd(this, AdmobApi.getInstance().getListIDNativeIntro(), adContainer, RemoteFill.getRemoteBoolean(this, "native_intro"));

    }
}
