/*
 * In-app language picker reached from the main screen. It lists seven fixed languages, highlights
 * the saved code, and applies a tap at once: the code is saved, a new MainActivity is started and
 * this screen finishes. Back also starts a new MainActivity instead of returning to an earlier
 * screen. Background and back-icon colours follow the light or dark theme setting, and a banner ad
 * shows only under a remote flag and consent.
 */
package com.dalledor.leveltool.ruler.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.util.ImmersiveMode;
import app.util.PrefHelper;
import app.util.RemoteFill;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;

import java.util.ArrayList;

import lang.LanguageAdapter;
import lang.LanguageItem;
import lang.LanguageSelectListener;
import lang.LocaleHelper;

public class LanguageActivity extends BaseActivity {

    public RecyclerView languageList;
    public ImageView backButton;
    public ArrayList languages;
    public RelativeLayout rootLayout;
    public TextView titleText;

    /**
     * Back does not pop the stack. It starts MainActivity and finishes this screen, with the same
     * left slide as a language pick.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveMode.keepImmersive(this);
        setContentView(R.layout.activity_language);
        LocaleHelper.applyLocale(this);

        languageList = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.btn_back);
        rootLayout = findViewById(R.id.rl_language);
        titleText = findViewById(R.id.tv_language);

        // List order is display order. The second argument of each item is the code that gets
        // saved and matched against the stored value.
        languages = new ArrayList();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Hindi", "hi"));
        languages.add(new LanguageItem("Spanish", "es"));
        languages.add(new LanguageItem("French", "fr"));
        languages.add(new LanguageItem("Portuguese", "pt"));
        languages.add(new LanguageItem("Indonesian", "in"));
        languages.add(new LanguageItem("German", "de"));


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Unlike the first-run screen, there is no confirm step: a tap saves the code and leaves
        // immediately.
        LanguageAdapter adapter = new LanguageAdapter(languages, new LanguageSelectListener() {
            @Override
            public void onLanguageSelected(String language) {
                LocaleHelper.saveLanguage(getBaseContext(), language);
                startActivity(new Intent(LanguageActivity.this, MainActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }, this);
        // The highlight reads "KEY_LANGUAGE" from the "data" preferences with "en" as the default.
        // With nothing saved, English is marked, and a saved choice is marked only if saveLanguage
        // writes to this same file and key.
        SharedPreferences sharedPreferences = LanguageActivity.this.getBaseContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        String language_code = sharedPreferences.getString("KEY_LANGUAGE", "en");
        adapter.setSelected(language_code);

        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(adapter);

        PrefHelper.applyTextColor(titleText);
        // The two branches swap the same pair of colours: a white background with a dark grey
        // icon, or a dark grey background with a white icon.
        if (PrefHelper.isLightTheme()) {
            rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            backButton.setColorFilter(Color.parseColor("#323232"));
        } else {
            rootLayout.setBackgroundColor(Color.parseColor("#323232"));
            backButton.setColorFilter(Color.parseColor("#ffffff"));
        }

        View banner = findViewById(R.id.banner);
        // The banner needs both the remote "banner_all" flag and a positive consent result.
        // Otherwise its view is set to GONE so it takes up no space.
        if (RemoteFill.getRemoteBoolean(this, "banner_all") && AdsConsentManager.getConsentResult(this)) {
            AdmobApi.getInstance().loadBanner(this);
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
