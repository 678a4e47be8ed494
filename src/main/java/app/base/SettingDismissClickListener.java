/*
 * Dismiss button for SettingScreen.themeDialog; the dialog must already exist on SettingScreen
 * when the click arrives, or the call throws NullPointerException.
 */
package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class SettingDismissClickListener implements View.OnClickListener {
    public final SettingScreen settingScreen;

    public SettingDismissClickListener(SettingScreen settingScreen) {
        this.settingScreen = settingScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only closes themeDialog. Unlike ThemeToggleClickListener, it saves no preference.
        this.settingScreen.themeDialog.dismiss();
    }
}
