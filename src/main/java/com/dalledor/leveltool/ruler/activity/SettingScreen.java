package com.dalledor.leveltool.ruler.activity;

import app.util.PrefHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalledor.leveltool.ruler.R;

import app.base.ResetCalibrationDialogListener;
import app.base.ThemeDialogListener;
import app.base.SoundToggleListener;
import app.base.CompassToggleListener;
import app.base.BackPressListener;
import base.BaseActivity;

/**
 * SettingScreen — Settings screen for configuring app preferences.
 * <p>
 * Allows toggling sound feedback, the compass option, theme selection
 * (dark/light), and a reset-calibration option.
 */
public class SettingScreen extends BaseActivity {
    public LinearLayout resetLayout, themeLayout;
    public RelativeLayout settingsRoot;
    public ImageView soundToggle, compassToggle, backImage;
    /**
     * Whether sound feedback is enabled.
     */
    public boolean soundEnabled = false;
    /**
     * Whether the compass option is enabled.
     */
    public boolean compassEnabled = false;
    /**
     * Whether light theme is active (false = dark theme).
     */
    public boolean lightTheme = false;
    public TextView settingsTitleText, directionText, themeText, showNorthText, onlyApplyWhenText,
            soundWhenBalanceText, getSoundText, otherText, resetCalibrationText,
            resetCalibrationContentText, themeTitleText;
    public TextView resetSubtitleText, resetContentText, themeCancelText, themeDoneText, themeDialogTitleText;
    public TextView lightOptionText, darkOptionText, resetCancelText, resetConfirmText, resetTitleText;
    public Dialog themeDialog;
    public Dialog resetDialog;
    public FrameLayout adsFrame;
    public LinearLayout themeDialogLayout;

    /**
     * Update the two radio-selection ImageViews.
     * Note: <code>firstSelected</code> true = first selected, second deselected; false = reverse.
     * Uses <code>R.drawable.ic_rd_select</code> / <code>ic_rd_un_select</code>.
     *
     * @param firstSelected  true = first selected; false = second selected
     * @param first   First radio image
     * @param second  Second radio image
     */
    public static void setRadioSelection(boolean firstSelected, ImageView first, ImageView second) {
        // Exactly one of the two images ends up with the selected drawable; the other always gets
        // the unselected one.
        if (firstSelected) {
            first.setImageResource(R.drawable.ic_rd_select);
            second.setImageResource(R.drawable.ic_rd_un_select);
        } else {
            second.setImageResource(R.drawable.ic_rd_select);
            first.setImageResource(R.drawable.ic_rd_un_select);
        }
    }

    /**
     * Apply the current theme to the texts, back icon, background and status bar.
     * Note: light theme -> black icon, white background, light status bar;
     *       dark theme -> white icon, dark grey background.
     */
    public final void applyStatusBarTheme() {

        // Colours are decided from `PrefHelper.isLightTheme()` rather than the `lightTheme` field.
        // That matters because `onCreate` calls this method before `lightTheme` is loaded.
        PrefHelper.applyTextColor(themeText);

        PrefHelper.applyTextColor(settingsTitleText);
        PrefHelper.applyTextColor(directionText);
        PrefHelper.applyTextColor(showNorthText);
        PrefHelper.applyTextColor(onlyApplyWhenText);
        PrefHelper.applyTextColor(soundWhenBalanceText);
        PrefHelper.applyTextColor(getSoundText);
        PrefHelper.applyTextColor(otherText);
        PrefHelper.applyTextColor(resetCalibrationText);
        PrefHelper.applyTextColor(resetCalibrationContentText);
        PrefHelper.applyTextColor(themeTitleText);

        if (PrefHelper.isLightTheme()) {
            backImage.setColorFilter(Color.parseColor("#000000"));
            // Light theme: white background
            settingsRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            // STATUS BAR DARK
            android.view.Window window = getWindow();
            // `getWindow` can return null, and in that case only the views are recoloured.
            if (window != null) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A status bar colour takes effect only with `FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS`
                // set. Being transparent, the bar shows the window background colour set on the
                // next line.
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.parseColor("#ffffff")));
                // `SYSTEM_UI_FLAG_LIGHT_STATUS_BAR` draws dark status icons, which stay readable
                // on white.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            backImage.setColorFilter(Color.parseColor("#ffffff"));
            // Dark theme: dark grey background
            settingsRoot.setBackgroundColor(Color.parseColor("#323232"));
            // STATUS BAR LIGHT
            android.view.Window window = getWindow();
            if (window != null) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.parseColor("#323232")));
                // Clearing every system UI flag, including the light-status-bar flag, turns the
                // icons light again on the dark background.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Refresh the two toggle button icons based on current state.
     * Note: <code>soundEnabled</code> controls <code>soundToggle</code> image;
     *       <code>compassEnabled</code> controls <code>compassToggle</code> image.
     */
    public final void refreshToggleIcons() {
        if (soundEnabled) {
            soundToggle.setImageResource(R.drawable.ic_on_compass);
        } else {
            soundToggle.setImageResource(R.drawable.ic_off_compass);
        }
        if (compassEnabled) {
            compassToggle.setImageResource(R.drawable.ic_on_compass);
        } else {
            compassToggle.setImageResource(R.drawable.ic_off_compass);
        }
    }

    /**
     * Return to MainActivity with slide transition.
     */
    @Override
    public final void onBackPressed() {
        // Back always starts a new `MainActivity` instead of returning to an existing one, then
        // finishes this screen. The slide direction is the reverse of the one `MainActivity` uses
        // when moving forward.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- onBackPressed");
    }

    /**
     * Initialize settings screen with theme, sound and compass preferences,
     * and the click listeners for reset, theme, toggles and back.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);

        resetLayout = findViewById(R.id.ll_reset);
        themeLayout = findViewById(R.id.ll_theme);
        soundToggle = findViewById(R.id.on_off_sound);
        compassToggle = findViewById(R.id.on_off_compass);
        backImage = findViewById(R.id.img_back);
        themeText = findViewById(R.id.tv_theme);
        settingsTitleText = findViewById(R.id.tv_tilte_setting);
        directionText = findViewById(R.id.tv_Direction);
        showNorthText = findViewById(R.id.tv_Show_North);
        onlyApplyWhenText = findViewById(R.id.tv_Only_apply_when);
        soundWhenBalanceText = findViewById(R.id.tv_Sound_when_Balance);
        getSoundText = findViewById(R.id.tv_Get_Sound);
        otherText = findViewById(R.id.tv_Other);
        resetCalibrationText = findViewById(R.id.tv_Reset_Calibration);
        resetCalibrationContentText = findViewById(R.id.tv_content_reset_calibration);
        themeTitleText = findViewById(R.id.tv_title_theme);
        settingsRoot = findViewById(R.id.rl_setting);
        adsFrame = findViewById(R.id.fr_ads);

        // This must come after every `findViewById` above, because it dereferences each themed
        // text view plus `backImage` and `settingsRoot`.
        applyStatusBarTheme();

        // Both preferences default to false when never stored, so a fresh install shows both
        // toggles off.
        soundEnabled = PrefHelper.getBooleanRes(R.string.prefKey_enableSound, false);
        compassEnabled = PrefHelper.getBooleanRes(R.string.prefKey_enableCompass, false);
        lightTheme = PrefHelper.isLightTheme();

        if (!lightTheme) {
            themeText.setText(getString(R.string.Dark));
        } else {
            themeText.setText(getString(R.string.Light));
        }
        // This must follow the two preference reads, or the icons would show the field defaults
        // instead of the stored values.
        refreshToggleIcons();

        resetLayout.setOnClickListener(new ResetCalibrationDialogListener(this));
        themeLayout.setOnClickListener(new ThemeDialogListener(this));
        soundToggle.setOnClickListener(new SoundToggleListener(this));
        compassToggle.setOnClickListener(new CompassToggleListener(this));
        backImage.setOnClickListener(new BackPressListener(this));
    }
}
