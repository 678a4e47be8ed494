/*
 * Welcome screen with an optional small native ad and a Get Started button that moves on to the
 * main screen.
 */
package com.dalledor.leveltool.ruler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.helpers.SmallNativeAdCallback;
import base.BaseActivity;
import app.util.RemoteFill;

import com.amazic.ads.util.Admob;
import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;

/**
 * Welcome screen, shown after the intro on a first run. Get Started opens MainActivity and
 * finishes this screen, so back from main does not return here.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Both fields are assigned in onCreate right after setContentView and are null before that.
     */
    public TextView getStartButton;
    public FrameLayout adsContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        getStartButton = findViewById(R.id.tv_get_start);
        adsContainer = findViewById(R.id.fr_ads);

        String nativeId = getString(R.string.native_welcome);
        // The ad loads only when the remote "native_welcome" flag is true and the consent result
        // is positive. If either check fails, the container is emptied so no ad slot or leftover
        // view stays on screen.
        boolean nativeEnabled = RemoteFill.getRemoteBoolean(this, "native_welcome");
        if (nativeEnabled && AdsConsentManager.getConsentResult(this)) {
            // The ad unit ID comes from a string resource, and the callback is given the container
            // to place the loaded ad into.
            Admob.getInstance().loadNativeAd(this, nativeId, new SmallNativeAdCallback(this, adsContainer));
        } else {
            adsContainer.removeAllViews();
        }

        getStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
