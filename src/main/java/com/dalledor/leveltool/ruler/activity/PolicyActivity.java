/*
 * Shows the privacy policy by loading a fixed remote HTML page into a WebView. The back icon gets
 * a MultiActionClickListener with DEFAULT_VALUE 0. Each onResume asks AppOpenManager to disable
 * app-resume ads for this activity class.
 */
package com.dalledor.leveltool.ruler.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.amazic.ads.util.AppOpenManager;
import com.dalledor.leveltool.ruler.R;

import app.base.MultiActionClickListener;
import base.BaseActivity;

public class PolicyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy);
        View backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new MultiActionClickListener(this, DEFAULT_VALUE));
        WebView webView = findViewById(R.id.webPolicy);
        String url = "https://firebasestorage.googleapis.com/v0/b/level-app.example/o/Privacy-Policy.html?alt=media&token=YOUR_TOKEN";
        webView.loadUrl(url);
    }

    @Override
    public final void onResume() {

        super.onResume();
        // This runs on every resume, not only the first, so the setting is renewed each time the
        // screen returns.
        AppOpenManager.getInstance().disableAppResumeWithActivity(this.getClass());
    }
}
