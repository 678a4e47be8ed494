/*
 * Confirms the theme choice in SettingScreen: it closes themeDialog, shows the chosen theme's
 * name, saves lightTheme under prefKey_enableLight, updates the status bar and broadcasts
 * change_theme locally so other screens can restyle.
 */
package app.base;

import android.content.Intent;
import android.view.View;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

import app.util.PrefHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ThemeToggleClickListener implements View.OnClickListener {
    public final SettingScreen settingScreen;

    public ThemeToggleClickListener(SettingScreen settingScreen) {
        this.settingScreen = settingScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.settingScreen.themeDialog.dismiss();
        SettingScreen settingScreen = this.settingScreen;
        // lightTheme must already hold the choice made in the dialog before this click, because
        // this listener only reads it.
        if (settingScreen.lightTheme) {
            settingScreen.themeText.setText(settingScreen.getString(R.string.Light));
        } else {
            settingScreen.themeText.setText(settingScreen.getString(R.string.Dark));
        }
        PrefHelper.putBooleanRes(R.string.prefKey_enableLight, this.settingScreen.lightTheme);
        this.settingScreen.applyStatusBarTheme();
        Intent intent = new Intent("change_theme");
        // LocalBroadcastManager delivers only to receivers registered within this app's process.
        LocalBroadcastManager.getInstance(this.settingScreen).sendBroadcast(intent);
    }
}
