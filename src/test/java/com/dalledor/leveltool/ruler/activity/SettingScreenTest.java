/*
 * Robolectric tests cover the settings screen: the sound and compass toggles, the theme dialog,
 * the calibration reset dialog and the back icon. @Before clears the static ActionClickListener
 * and HomeScreen instances and sets HomeScreen.checkIntent to 2, so each test starts with no live
 * level screen and the same mode. Toggles are checked both by the icon's source resource and by
 * the boolean pref read through PrefHelper. Dialogs are reached with getLatestDialog.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalledor.leveltool.ruler.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefHelper;
import level.ActionClickListener;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    @Before
    public void reset() {
        ActionClickListener.instance = null;
        HomeScreen.instance = null;
        HomeScreen.checkIntent = 2;
    }

    static SettingScreen screen() {
        return Robolectric.buildActivity(SettingScreen.class).setup().get();
    }

    static int icon(ImageView v) {
        // The shadow records which resource built the drawable, so toggle state is compared by
        // drawable resource id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static boolean pref(int key) {
        // The false default makes an absent key read as off.
        return PrefHelper.getBooleanRes(key, false);
    }

    /** The sound toggle flips icon and pref; compass only with a magnetometer; back. */
    @Test
    public void togglesFlipIconAndPrefAndBackOpensMain() {
        SettingScreen s = screen();
        // Sound starts off, so the first click turns it on.
        s.soundToggle.performClick();
        assertEquals(R.drawable.ic_on_compass, icon(s.soundToggle));
        assertTrue(pref(R.string.prefKey_enableSound));
        s.soundToggle.performClick();
        assertEquals(R.drawable.ic_off_compass, icon(s.soundToggle));
        assertFalse(pref(R.string.prefKey_enableSound));

        // With no magnetic sensor added, the compass click shows err_sensor and stays off; once a
        // TYPE_MAGNETIC_FIELD sensor is added, the same click turns it on.
        s.compassToggle.performClick();
        assertEquals(s.getString(R.string.err_sensor), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_off_compass, icon(s.compassToggle));
        assertFalse(pref(R.string.prefKey_enableCompass));
        shadowOf((SensorManager) s.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        s.compassToggle.performClick();
        assertEquals(R.drawable.ic_on_compass, icon(s.compassToggle));
        assertTrue(pref(R.string.prefKey_enableCompass));

        s.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    /** The theme dialog: Cancel keeps; Done saves, recolours and broadcasts. */
    @Test
    public void themeDialogDoneSavesAndBroadcastsCancelKeeps() {
        // An array lets the anonymous receiver change the count.
        int[] received = {0};
        SettingScreen s = screen();
        LocalBroadcastManager.getInstance(s).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                received[0]++;
            }
        }, new IntentFilter("change_theme"));
        // Cancel runs before Done, and both pick Light first, so only the Done round applies it;
        // after Cancel the pref is still false and the text reads Dark.
        for (int button : new int[]{R.id.tv_cancel, R.id.tv_done}) {
            s.themeLayout.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(R.id.ll_light).performClick();
            d.findViewById(button).performClick();
            // LocalBroadcastManager delivers through the main looper, so the looper must run
            // before the receiver count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isShowing());
            boolean done = button == R.id.tv_done;
            assertEquals(done, pref(R.string.prefKey_enableLight));
            assertEquals(s.getString(done ? R.string.Light : R.string.Dark), s.themeText.getText().toString());
            assertEquals(done ? Color.WHITE : Color.parseColor("#323232"),
                    ((ColorDrawable) s.settingsRoot.getBackground()).getColor());
            // Only Done broadcasts change_theme, so the count reads 0 after Cancel and 1 after
            // Done.
            assertEquals(done ? 1 : 0, received[0]);
        }
        s.themeLayout.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Picking Dark and pressing Done sets the pref back to false.
        d.findViewById(R.id.ll_dark).performClick();
        d.findViewById(R.id.tv_done).performClick();
        assertFalse(pref(R.string.prefKey_enableLight));
    }

    /** From a fresh start: Not yet keeps the saved calibration, Reset clears it. */
    @Test
    public void resetDialogClearsSavedCalibration() {
        SettingScreen s = screen();
        // Calibration lives in the "activity.HomeScreen" file under keys such as pitch.FLAT.
        SharedPreferences saved = s.getSharedPreferences("activity.HomeScreen", Context.MODE_PRIVATE);
        saved.edit().putFloat("pitch.FLAT", 3f).putFloat("balance.UPRIGHT", -2f).commit();
        // Not yet runs first, so the values are still there for Reset to clear.
        for (int button : new int[]{R.id.tv_not_yet, R.id.tv_reset}) {
            s.resetLayout.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            boolean reset = button == R.id.tv_reset;
            // Reset removes the keys entirely, not just zeroes them, so contains reads false.
            assertEquals(reset, !saved.contains("pitch.FLAT"));
            assertEquals(reset, !saved.contains("balance.UPRIGHT"));
        }
    }
}
