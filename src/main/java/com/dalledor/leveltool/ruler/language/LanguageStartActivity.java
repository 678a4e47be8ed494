/*
 * First-run language screen. It logs an open event, takes the saved language code (default "en")
 * as the starting choice, moves that language to the top of a fixed seven-item list, and loads a
 * native ad when a remote flag and consent allow it. Tapping a row only records the choice in
 * selectedCode. The Done button saves it, opens the intro screen, logs a save-click event and
 * finishes, so the choice has no effect until Done is pressed.
 */
package com.dalledor.leveltool.ruler.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helpers.LayoutNativeAdCallback;
import base.BaseActivity;
import app.util.ImmersiveMode;
import app.util.RemoteFill;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.IntroScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lang.LanguageItem;
import lang.LanguageSelectListener;
import lang.LanguageAdapter;
import lang.LocaleHelper;

public class LanguageStartActivity extends BaseActivity {

    public RecyclerView languageList;
    public ImageView doneButton;
    public ArrayList languages;
    /**
     * Pending choice, written by row taps and read only by the Done button.
     */
    public String selectedCode;
    public FrameLayout adsContainer;
    public String currentLanguage = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveMode.keepImmersive(this);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_language_start);

        languageList = findViewById(R.id.recyclerView);
        doneButton = findViewById(R.id.iv_done);
        adsContainer = findViewById(R.id.fr_ads);

        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("language_fo_open", params);
        Log.e("gfdggdfgdf", "logEvent: language_fo_open");

        // Android 7.0 (API 24) and later expose a locale list, whose first entry is used. Older
        // versions only offer the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLanguage = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            currentLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String language_code = sharedPreferences.getString("KEY_LANGUAGE", "en");
        // After this check, currentLanguage always holds the stored code in value, or "en" when
        // none is saved. Either the references are equal, so the values already match, or it is
        // assigned.
        if (currentLanguage != language_code) {
            currentLanguage = language_code;
        }

        // Starting from the stored code means pressing Done without tapping a row saves that code
        // again.
        selectedCode = currentLanguage;

        languages = new ArrayList();
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Hindi", "hi"));
        languages.add(new LanguageItem("Spanish", "es"));
        languages.add(new LanguageItem("French", "fr"));
        languages.add(new LanguageItem("Portuguese", "pt"));
        languages.add(new LanguageItem("Indonesian", "in"));
        languages.add(new LanguageItem("German", "de"));

        // Move the current language to the top of the list
        Iterator it = languages.iterator();
        // index counts items before the first case-insensitive match. If nothing matches, it ends
        // at 7 with hasLanguage false.
        int index = 0;
        boolean hasLanguage = false;
        while (it.hasNext()) {
            LanguageItem item = (LanguageItem) it.next();
            if (item.code.toLowerCase().equals(currentLanguage.toLowerCase())) {
                hasLanguage = true;
                break;
            }
            index++;
        }
        // A move happens only for a match below the top. With a stored code of "de", index is 6,
        // so German is removed and reinserted at 0, giving German, English, Hindi, Spanish,
        // French, Portuguese, Indonesian. A match at 0, or no match, leaves the order as is.
        if (index > 0 && hasLanguage) {
            LanguageItem current = (LanguageItem) languages.get(index);
            languages.remove(index);
            languages.add(0, current);
        }

        Log.e("initData", currentLanguage);
        // The native ad is requested with a list of IDs from AdmobApi rather than a single string
        // resource, and is shown with a language-specific layout.
        List<String> list = AdmobApi.getInstance().getListIDNativeLanguage();
        boolean nativeEnabled = RemoteFill.getRemoteBoolean(this, "native_lang");
        // Without the "native_lang" flag or consent, the container is cleared so no ad slot
        // remains.
        if (nativeEnabled && AdsConsentManager.getConsentResult(this)) {
            Admob.getInstance().loadNativeAd(this, list,
                    new LayoutNativeAdCallback(this, R.layout.ads_native_language, adsContainer));
        } else {
            adsContainer.removeAllViews();
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A tap only updates selectedCode; nothing is saved and the screen does not change here.
        LanguageAdapter languageStartAdapter = new LanguageAdapter(this.languages, new LanguageSelectListener() {
            @Override
            public void onLanguageSelected(String language) {
                selectedCode = language;
            }
        }, this);
        // The row to highlight is the same code that was moved to the top of the list.
        languageStartAdapter.setSelected(currentLanguage);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(languageStartAdapter);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the pending code before opening the intro screen.
                LocaleHelper.saveLanguage(getBaseContext(), selectedCode);

                startActivity(new Intent(LanguageStartActivity.this, IntroScreen.class));
                FirebaseAnalytics.getInstance(LanguageStartActivity.this).logEvent("language_fo_save_click", new Bundle());
                Log.e("gfdggdfgdf", "logEvent: language_fo_save_click");
                // Finishing removes this screen, so back from the intro does not return to the
                // language choice.
                finish();
            }
        });
    }
}
