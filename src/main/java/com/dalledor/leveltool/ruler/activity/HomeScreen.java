/*
 * Runs the level screen in one of three modes chosen by the static checkIntent: 0 for the round
 * ruler, 1 for the vertical ruler, and any other value for horizontal leveling. onCreate binds the
 * views, gives every button a listener object built with this activity, and picks the title and
 * saved sound setting for the mode. onResume takes the shared ActionClickListener, restores
 * per-mode calibration from preferences, registers it on the accelerometer and sets this screen as
 * its listener, the role onOrientationChanged fills by updating levelView and playing the bip.
 * onPause undoes that registration, and onDestroy releases the sound pool and the theme receiver.
 */
package com.dalledor.leveltool.ruler.activity;

import app.util.PrefHelper;
import app.util.RemoteFill;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazic.ads.callback.BannerCallBack;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.AdsConsentManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.view.LevelView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.BackClickListener;
import app.base.BackPressedAction;
import app.base.GuideClickListener;
import app.base.HomeCustomClickListener;
import app.base.HomeHorizontalCustomListener;
import app.base.HomeHorizontalLockListener;
import app.base.HomeLockListener;
import app.base.HomeScreenCallback;
import app.base.HomeVolumeMuteAltListener;
import app.base.HomeVolumeMuteListener;
import app.base.ResetDialogClickListener;

import motion.MotionMode;

import base.BaseActivity;

import sensor.OrientationListener;

import level.ActionClickListener;
import level.OnActionListener;

public class HomeScreen extends BaseActivity implements OnActionListener {
    /**
     * Static handle to the most recently created screen, set in onCreate; onResume reads system
     * services and preferences through it rather than through this.
     */
    public static HomeScreen instance;

    public ImageView calibrateButton, soundButton, lockButton;

    public ImageView menuHome;
    public OrientationListener orientationListener;
    public SoundPool soundPool;
    public int soundId;
    /**
     * Static, so the lock state is shared beyond one screen until onDestroy resets locked to
     * false; resumed is set true in onCreate.
     */
    public static boolean locked, resumed;
    public static RelativeLayout rlView;

    public TextView tvXTitleHor, tvYTitleHor, tvXTitle, tvYTitle;
    public ImageView imgX, imgY, imgXHor, imgYHor;
    public static RelativeLayout rlTop;

    /**
     * Registered for the local "change_theme" broadcast in onCreate and unregistered in onDestroy;
     * each broadcast reapplies the colors.
     */
    public BroadcastReceiver themeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyStatusBarTheme();
        }
    };
    /**
     * Colors the title, the axis labels and arrowView through PrefHelper, then sets fixed colors
     * for the background and the icon tints. It ends by setting SYSTEM_UI_FLAG_VISIBLE, which
     * drops immersive mode; onCreate sets the immersive flags again right after, but a call from
     * themeReceiver leaves them off until the next onResume.
     */
    public void  applyStatusBarTheme(){

        PrefHelper.applyTextColor(tvTitleHome);

        PrefHelper.applyTextColor(tvXTitle);
        PrefHelper.applyTextColor(tvYTitle);
        PrefHelper.applyTextColor(tvXTitleHor);
        PrefHelper.applyTextColor(tvYTitleHor);

        PrefHelper.applyTextColor(arrowView);


        rlView.setBackgroundColor(Color.parseColor("#323232"));
        menuHome.setColorFilter(Color.parseColor("#ffffff"));
        imgX.setColorFilter(Color.parseColor("#ffffff"));
        imgXHor.setColorFilter(Color.parseColor("#ffffff"));
        imgY.setColorFilter(Color.parseColor("#ffffff"));
        imgYHor.setColorFilter(Color.parseColor("#ffffff"));

        Window window = getWindow();
        if (window != null) {
            // setStatusBarColor only takes effect while the window draws its system bar
            // backgrounds, so this flag is added before the color is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));

            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#323232")));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

    }

    public int bipRate;
    public long lastTime;
    /**
     * Static mode selector; onCreate overwrites it only when the launch intent carries the extra,
     * so a launch without it keeps the last mode, or 0 if no launch ever set one.
     */
    public static int checkIntent;
    public ActionClickListener levelSensor;
    public LevelView levelView;
    public static LinearLayout llBottom, llBottomHor;
    public static LinearLayout llYHor, llY;
    public static TextView arrowView, tvX, tvY;
    public static TextView tvXHor, tvYHor;
    public static TextView tvTitleHome;

    public static float arrowRotation = 0;

    public TextView resetCancelText, resetConfirmText;

    public TextView resetTitleText, resetSubtitleText;

    public TextView resetContentText;

    /**
     * Keeps the portrait and horizontal lock buttons on the same icon, taken from the static
     * locked flag.
     */
    public void updateLockIcons() {
        if (locked) {
            lockButton.setImageResource(R.drawable.lock_screen);
            lockButtonHor.setImageResource(R.drawable.lock_screen);
        } else {
            lockButton.setImageResource(R.drawable.un_lock_screen);
            lockButtonHor.setImageResource(R.drawable.un_lock_screen);

        }
    }

    /**
     * Starts true; onCreate replaces it with the value saved under the current mode's key, and
     * true stays the default when nothing is saved.
     */
    public boolean soundOn = true;

    public void updateSoundIcons() {
        if (soundOn) {
            soundButton.setImageResource(R.drawable.ic_sound);
            soundButtonHor.setImageResource(R.drawable.ic_sound);

        } else {
            soundButton.setImageResource(R.drawable.ic_un_sound);
            soundButtonHor.setImageResource(R.drawable.ic_un_sound);

        }
    }

    public ImageView guideButton, backButton;
    public ImageView calibrateButtonHor, soundButtonHor, lockButtonHor;

    public ImageView resetButton;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        LocalBroadcastManager.getInstance(this).registerReceiver(themeReceiver, new IntentFilter("change_theme"));

        // -1 marks a missing extra, leaving checkIntent as it was.
        int intExtra = getIntent().getIntExtra("checkIntent", -1);
        if (intExtra != -1) {
            checkIntent = intExtra;
        }
        levelView = (LevelView) findViewById(R.id.main_levelView);
        calibrateButton = (ImageView) findViewById(R.id.gps_fix);
        soundButton = (ImageView) findViewById(R.id.img_sound);
        lockButton = (ImageView) findViewById(R.id.img_look);

        calibrateButtonHor = (ImageView) findViewById(R.id.gps_fix_hor);
        soundButtonHor = (ImageView) findViewById(R.id.img_sound_hor);
        lockButtonHor = (ImageView) findViewById(R.id.img_look_hor);
        menuHome = (ImageView) findViewById(R.id.menu_home);

        arrowView = (TextView) findViewById(R.id.arrowView);
        tvX = (TextView) findViewById(R.id.tv_x);
        tvY = (TextView) findViewById(R.id.tv_y);
        llY = (LinearLayout) findViewById(R.id.ll_y);

        tvXHor = (TextView) findViewById(R.id.tv_x_hor);
        tvYHor = (TextView) findViewById(R.id.tv_y_hor);
        llYHor = (LinearLayout) findViewById(R.id.ll_y_hor);

        llBottom = (LinearLayout) findViewById(R.id.rl_bottom);
        llBottomHor = (LinearLayout) findViewById(R.id.ll_bottom_hor);

        rlView = (RelativeLayout) findViewById(R.id.rl_view);

        tvTitleHome = (TextView) findViewById(R.id.tv_title_home);

        tvXTitle = (TextView) findViewById(R.id.tv_X);
        tvYTitle = (TextView) findViewById(R.id.tv_Y);

        tvXTitleHor = (TextView) findViewById(R.id.tv_X_hor);
        tvYTitleHor = (TextView) findViewById(R.id.tv_Y_hor);

        imgX = (ImageView) findViewById(R.id.img_X);
        imgXHor = (ImageView) findViewById(R.id.img_X_hor);
        imgY = (ImageView) findViewById(R.id.img_Y);
        imgYHor = (ImageView) findViewById(R.id.img_Y_hor);
        rlTop = (RelativeLayout) findViewById(R.id.rl_top);
        resetButton = (ImageView) findViewById(R.id.iv_reset);
        guideButton = (ImageView) findViewById(R.id.iv_guide);
        backButton = (ImageView) findViewById(R.id.ic_back);

        instance = this;

        PrefHelper.getBooleanRes(R.string.prefKey_enableCompass, false);


        // With a single stream, bips never overlap.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
                .build();

        // SoundPool loads asynchronously; a play call made before loading finishes produces no
        // sound.
        soundId = soundPool.load(this, R.raw.bip, 1);

        // Minimum gap in milliseconds between two bips, compared against lastTime in
        // onOrientationChanged.
        bipRate = getResources().getInteger(R.integer.bip_rate);

        // Each listener receives this activity; the Hor listeners serve the horizontal layout's
        // copies of the calibrate, sound and lock buttons.
        backButton.setOnClickListener(new BackClickListener(this));
        calibrateButton.setOnClickListener(new HomeCustomClickListener(this));

        soundButton.setOnClickListener(new HomeVolumeMuteListener(this));

        lockButton.setOnClickListener(new HomeLockListener(this));

        calibrateButtonHor.setOnClickListener(new HomeHorizontalCustomListener(this));

        soundButtonHor.setOnClickListener(new HomeVolumeMuteAltListener(this));

        lockButtonHor.setOnClickListener(new HomeHorizontalLockListener(this));

        resetButton.setOnClickListener(new ResetDialogClickListener(this));

        guideButton.setOnClickListener(new GuideClickListener(this));

        // The callback is attached right after construction; the sensor registrations that feed
        // this listener happen in onStart and onResume.
        orientationListener = new OrientationListener(this);
        orientationListener.callback = new HomeScreenCallback(this);

        resumed = true;

        updateLockIcons();


        // Each mode keeps its sound setting under its own preference key, so muting one mode does
        // not mute the others.
        if (checkIntent == 0) {
            soundOn = PrefHelper.getBoolean("round_ruler", soundOn);
            tvTitleHome.setText(getString(R.string.Round_Ruler));
            SensorManager sensorManager;
            Sensor sensor;
            boolean supported = true;
// Get an instance of the SensorManager
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
// Get the magnetic field sensor
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Only the round ruler checks for a magnetometer: when one exists the compass
            // preference is turned on, otherwise the error toast shows and the preference stays as
            // it was.
            if (sensor == null) {
                supported = false;
            }
            if (supported) {
                PrefHelper.putBooleanRes(R.string.prefKey_enableCompass, true);
            } else {
                Toast.makeText(this, getString(R.string.err_sensor), Toast.LENGTH_SHORT).show();
            }
        } else if (checkIntent == 1) {
            soundOn = PrefHelper.getBoolean("vertical_ruler", soundOn);
            tvTitleHome.setText(getString(R.string.Vertical_Balance_Ruler));

        } else {
            // Any checkIntent other than 0 or 1 lands here, and only this mode logs a view event
            // to Firebase Analytics.
            soundOn = PrefHelper.getBoolean("horizontal_ruler", soundOn);
            tvTitleHome.setText(getString(R.string.Horizontal_Leveling));
            Bundle params = new Bundle();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("honrizontal_view", params);
            Log.e("gfdggdfgdf", "logEvent: honrizontal_view");
        }
        updateSoundIcons();
        // Order matters: applyStatusBarTheme leaves the decor view in SYSTEM_UI_FLAG_VISIBLE, and
        // the next line restores immersive sticky mode with the navigation bar hidden.
        applyStatusBarTheme();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The banner loads only when the remote "banner_all" flag and ad consent are both true;
        // levelView is told false on a load failure and true once an impression is recorded.
        // Otherwise the banner container is emptied.
        if (RemoteFill.getRemoteBoolean(this, "banner_all") && AdsConsentManager.getConsentResult(this)) {

            AdmobApi.getInstance().loadBanner(this, new BannerCallBack() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    levelView.setShowBanner(false);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    levelView.setShowBanner(true);

                }
            });
        } else {
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_banner);
            rl.removeAllViews();
        }
    }

    /**
     * Each level reading: levelView shows it, and a bip sounds when what it shows reads 0.0 (both
     * angles lying flat, the tube's angle otherwise), at most once per bipRate ms.
     */
    @Override
    public void onOrientationChanged(MotionMode mode, float pitch, float roll, float balance) {
        levelView.onOrientationChanged(mode, pitch, roll, balance);
        // The tolerance is 0.05 per value: in FLAT mode pitch 0.03 with roll -0.04 counts as
        // level, while pitch 0.06 does not; every other mode checks balance alone.
        boolean level = mode == MotionMode.FLAT
                ? Math.abs(pitch) < 0.05F && Math.abs(roll) < 0.05F
                : Math.abs(balance) < 0.05F;
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first level reading bips at once; lastTime only moves when
        // a bip plays, so with soundOn false it stays put.
        if (soundOn && level && now - lastTime >= bipRate) {
            lastTime = now;
            soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    @Override
    public void onBackPressed() {
        // The remote "inter_back" flag decides whether an interstitial shows; BackPressedAction is
        // handed over as the follow-up callback.
        adsDisplayUtil.showInterstitial(RemoteFill.getRemoteBoolean(this, "inter_back"), this, new BackPressedAction(this, 0));
    }

    @Override
    public void onDestroy() {

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Unregisters the orientation listener here as well, whatever onPause already did.
        orientationListener.sensorManager.unregisterListener(orientationListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeReceiver);

        // Resets the static lock so the next screen starts unlocked.
        locked = false;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("CompassActivity", "onPause: ");
        ActionClickListener provider = levelSensor;
        // levelSensor is assigned in onResume, which always runs before onPause. Exceptions while
        // unregistering are ignored so pausing continues.
        if (provider.running) {
            provider.running = false;
            try {
                SensorManager sensorManager = provider.sensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(provider);
                }
            } catch (Exception e) {
            }
        }
        // The orientation listener stops here and is registered again in onStart and onResume.
        orientationListener.sensorManager.unregisterListener(orientationListener);
        // onResume hands the listener to the screen that resumes next.
        provider.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Level", "Level resumed");
        // One ActionClickListener is shared by every screen through its static instance, created
        // by the first screen to resume.
        if (ActionClickListener.instance == null) {
            ActionClickListener.instance = new ActionClickListener();
        }
        levelSensor = ActionClickListener.instance;
        PrefHelper.getBooleanRes(R.string.prefKey_enableSound, false);

        // Check once whether the required sensors are available
        boolean supported;
        // supported is a cached Boolean where null means not yet checked, so the accelerometer
        // lookup runs once per shared provider; it ends true only if the accelerometer list is
        // non-empty.
        if (levelSensor.supported == null && instance != null) {
            levelSensor.sensorManager = (SensorManager) instance.getSystemService(SENSOR_SERVICE);
            supported = true;
            for (int sensorType : Collections.singletonList(Sensor.TYPE_ACCELEROMETER)) {
                supported = levelSensor.sensorManager.getSensorList(sensorType).size() > 0 && supported;
            }
            levelSensor.supported = supported;
        } else {
            supported = levelSensor.supported;
        }

        if (supported) {
            ActionClickListener provider = levelSensor;
            provider.calibrating = false;
            Arrays.fill(provider.calibratedPitch, 0.0F);
            Arrays.fill(provider.calibratedRoll, 0.0F);
            Arrays.fill(provider.calibratedBalance, 0.0F);
            // Restore the saved calibration of every mode
            SharedPreferences preferences = instance.getPreferences(MODE_PRIVATE);
            for (MotionMode mode : MotionMode.values()) {
                provider.calibratedPitch[mode.ordinal()] = preferences.getFloat("pitch." + mode, 0.0F);
                provider.calibratedRoll[mode.ordinal()] = preferences.getFloat("roll." + mode, 0.0F);
                provider.calibratedBalance[mode.ordinal()] = preferences.getFloat("balance." + mode, 0.0F);
            }
            provider.sensorManager = (SensorManager) instance.getSystemService(SENSOR_SERVICE);
            // running starts true and is ANDed with each registration result, so a failed
            // registration leaves it false and the listener unset.
            provider.running = true;
            for (int sensorType : Collections.singletonList(Sensor.TYPE_ACCELEROMETER)) {
                List<Sensor> sensorList = provider.sensorManager.getSensorList(sensorType);
                if (sensorList.size() > 0) {
                    Sensor sensor = sensorList.get(0);
                    provider.running = provider.sensorManager.registerListener(provider, sensor, SensorManager.SENSOR_DELAY_NORMAL) && provider.running;
                }
            }
            if (provider.running) {
                provider.listener = this;
            }
        } else {
            // Without an accelerometer the provider stays unregistered and only the toast shows;
            // the orientation listener below is still registered.
            Toast.makeText(this, getText(R.string.not_supported), Toast.LENGTH_LONG).show();
        }

        // Paired with the unregister in onPause; onStart registers the same two sensors.
        orientationListener.sensorManager.registerListener(orientationListener, orientationListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        orientationListener.sensorManager.registerListener(orientationListener, orientationListener.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the accelerometer and magnetometer for the orientation listener at game rate;
        // onResume repeats these registrations.
        orientationListener.sensorManager.registerListener(orientationListener, orientationListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        orientationListener.sensorManager.registerListener(orientationListener, orientationListener.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("CompassActivity", "onStop: ");

    }
}
