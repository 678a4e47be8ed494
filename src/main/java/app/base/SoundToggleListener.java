/*
 * Settings click handler that inverts soundEnabled, redraws the toggle icons from the new value
 * and saves it under the sound preference key. Unlike the compass toggle, it does not check for
 * any hardware first.
 */
package app.base;

import android.view.View;

import app.util.PrefHelper;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class SoundToggleListener implements View.OnClickListener {
    public final SettingScreen screen;

    public SoundToggleListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.soundEnabled = !this.screen.soundEnabled;
        this.screen.refreshToggleIcons();
        PrefHelper.putBooleanRes(R.string.prefKey_enableSound, this.screen.soundEnabled);
    }
}
