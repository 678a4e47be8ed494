/*
 * Settings click handler that flips the compass option, but only on devices that report a magnetic
 * field sensor. On success it flips the flag on SettingScreen first, redraws the toggle icons from
 * it, and then saves the new value under the compass preference key.
 */
package app.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Toast;

import app.util.PrefHelper;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class CompassToggleListener implements View.OnClickListener {
    public final SettingScreen screen;

    public CompassToggleListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        if (((SensorManager) settingScreen.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            // Without the sensor, the toast shows and the method returns before the flag flips or
            // is saved.
            Toast.makeText(settingScreen, settingScreen.getString(R.string.err_sensor), Toast.LENGTH_SHORT).show();
            return;
        }
        // Order matters here: refreshToggleIcons and the save both read the field after it has
        // been flipped.
        settingScreen.compassEnabled = !settingScreen.compassEnabled;
        settingScreen.refreshToggleIcons();
        PrefHelper.putBooleanRes(R.string.prefKey_enableCompass, settingScreen.compassEnabled);
    }
}
