package app.base;

import android.hardware.SensorManager;
import android.view.View;
import android.widget.Toast;

import app.util.PrefHelper;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

/**
 * Settings compass switch.
 */
public final class CompassToggleListener implements View.OnClickListener {
    public final SettingScreen screen;

    public CompassToggleListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        int i = SettingScreen.DEFAULT_VALUE;
        // sensor type 2 is the magnetic field sensor
        if (!(((SensorManager) settingScreen.getSystemService("sensor")).getDefaultSensor(2) != null)) {
            // Without the sensor, the toast shows and the method returns before the flag flips or
            // is saved. Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(settingScreen, settingScreen.getString(R.string.err_sensor), 0).show();
            return;
        }
        settingScreen.compassEnabled = !settingScreen.compassEnabled;
        settingScreen.refreshToggleIcons();
        PrefHelper.putBooleanRes(R.string.prefKey_enableCompass, settingScreen.compassEnabled);
    }
}
