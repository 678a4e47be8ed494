/*
 * Theme dialog option handler that sets the screen's lightTheme to false and updates both radio
 * icons to match. ThemeDialogListener attaches it to the dark row. It neither saves the choice nor
 * closes the dialog.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class LightThemeListener implements View.OnClickListener {
    public final SettingScreen screen;
    public final ImageView lightIcon;
    public final ImageView darkIcon;

    public LightThemeListener(SettingScreen settingScreen, ImageView lightIcon, ImageView darkIcon) {
        this.screen = settingScreen;
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
    }

    @Override
    public final void onClick(View v) {
        this.screen.lightTheme = false;
        SettingScreen.setRadioSelection(false, this.lightIcon, this.darkIcon);
    }
}
