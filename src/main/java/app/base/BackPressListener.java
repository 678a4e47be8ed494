/*
 * Click handler that sends a tap to the held SettingScreen's onBackPressed, so any view it is set
 * on acts as that screen's back button.
 */
package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class BackPressListener implements View.OnClickListener {
    public final SettingScreen screen;

    public BackPressListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.onBackPressed();
    }
}
