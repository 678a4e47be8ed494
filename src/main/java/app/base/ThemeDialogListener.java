package app.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PrefHelper;
import app.util.RateDialogs;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

/**
 * Builds and shows the theme dialog. While it is open, the pending choice lives in
 * settingScreen.lightTheme.
 */
public final class ThemeDialogListener implements View.OnClickListener {
    public final SettingScreen screen;

    public ThemeDialogListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        int i = SettingScreen.DEFAULT_VALUE;
        // Each click makes a new Dialog in secondDialog. The listeners below receive only the
        // screen, so anything they need is kept in its fields.
        settingScreen.secondDialog = new Dialog(settingScreen);
        settingScreen.secondDialog.setContentView(R.layout.dialog_theme);
        settingScreen.secondDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        settingScreen.secondDialog.getWindow().setLayout(-1, -2);
        settingScreen.extraText3 = (TextView) settingScreen.secondDialog.findViewById(R.id.tv_cancel);
        settingScreen.extraText4 = (TextView) settingScreen.secondDialog.findViewById(R.id.tv_done);
        settingScreen.extraText5 = (TextView) settingScreen.secondDialog.findViewById(R.id.tv_title_dialog_theme);
        settingScreen.extraText6 = (TextView) settingScreen.secondDialog.findViewById(R.id.tv_light_bg);
        settingScreen.extraText7 = (TextView) settingScreen.secondDialog.findViewById(R.id.tv_dark_bg);
        settingScreen.optionLayout = (LinearLayout) settingScreen.secondDialog.findViewById(R.id.ll_dialog_theme);
        PrefHelper.applyTextColor(settingScreen.extraText3);
        PrefHelper.applyTextColor(settingScreen.extraText5);
        PrefHelper.applyTextColor(settingScreen.extraText6);
        PrefHelper.applyTextColor(settingScreen.extraText7);
        ImageView lightIcon = (ImageView) settingScreen.secondDialog.findViewById(R.id.img_light);
        ImageView darkIcon = (ImageView) settingScreen.secondDialog.findViewById(R.id.img_dark);
        View darkOption = (LinearLayout) settingScreen.secondDialog.findViewById(R.id.ll_dark);
        View lightOption = (LinearLayout) settingScreen.secondDialog.findViewById(R.id.ll_light);
        // The value is reloaded from preferences on every opening, so a choice left by an earlier
        // cancelled dialog does not carry over.
        settingScreen.lightTheme = PrefHelper.isLightTheme();
        // The dialog background follows the stored theme, not the option currently picked.
        if (settingScreen.lightTheme) {
            settingScreen.optionLayout.setBackgroundDrawable(settingScreen.getDrawable(R.drawable.bg_dialog_light));
        } else {
            settingScreen.optionLayout.setBackgroundDrawable(settingScreen.getDrawable(R.drawable.bg_dialog_dark));
        }
        SettingScreen.setRadioSelection(settingScreen.lightTheme, lightIcon, darkIcon);
        // Done gets a gradient instead of the theme text color.
        RateDialogs.applyGradient(settingScreen.extraText4);
        // The ll_dark row gets LightThemeListener, which stores false; the ll_light row gets
        // DarkThemeListener, which stores true.
        darkOption.setOnClickListener(new LightThemeListener(settingScreen, lightIcon, darkIcon));
        lightOption.setOnClickListener(new DarkThemeListener(settingScreen, lightIcon, darkIcon));
        settingScreen.extraText3.setOnClickListener(new SettingDismissClickListener(settingScreen));
        settingScreen.extraText4.setOnClickListener(new ThemeToggleClickListener(settingScreen));
        settingScreen.secondDialog.show();
    }
}
