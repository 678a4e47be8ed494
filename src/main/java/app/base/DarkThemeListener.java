/*
 * Theme dialog option handler that sets the screen's lightTheme to true and checks the matching
 * radio icon. ThemeDialogListener attaches it to the light row. It does not save the choice or
 * close the dialog.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class DarkThemeListener implements View.OnClickListener {
    public final SettingScreen screen;
    public final ImageView lightIcon;
    public final ImageView darkIcon;

    public DarkThemeListener(SettingScreen settingScreen, ImageView lightIcon, ImageView darkIcon) {
        this.screen = settingScreen;
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
    }

    @Override
    public final void onClick(View v) {
        this.screen.lightTheme = true;
        SettingScreen.setRadioSelection(true, this.lightIcon, this.darkIcon);
    }


}
