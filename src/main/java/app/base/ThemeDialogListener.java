/*
 * Settings click handler that builds and shows the theme chooser dialog. It creates a new Dialog
 * and keeps its views in SettingScreen fields. It loads the saved theme into lightTheme and uses
 * it to pick both the dialog background and the checked radio icon. Then it wires the two option
 * rows, cancel and done. The option handlers change only lightTheme and the icons.
 */
package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.PrefHelper;
import app.util.RateDialogs;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class ThemeDialogListener implements View.OnClickListener {
    public final SettingScreen screen;

    public ThemeDialogListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        // Each click makes a new Dialog in themeDialog. The listeners below receive only the
        // screen, so anything they need is kept in its fields.
        settingScreen.themeDialog = new Dialog(settingScreen);
        settingScreen.themeDialog.setContentView(R.layout.dialog_theme);
        settingScreen.themeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingScreen.themeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These lookups depend on setContentView above. Without the layout, every field would be
        // null and the color calls would throw.
        settingScreen.themeCancelText = settingScreen.themeDialog.findViewById(R.id.tv_cancel);
        settingScreen.themeDoneText = settingScreen.themeDialog.findViewById(R.id.tv_done);
        settingScreen.themeDialogTitleText = settingScreen.themeDialog.findViewById(R.id.tv_title_dialog_theme);
        settingScreen.lightOptionText = settingScreen.themeDialog.findViewById(R.id.tv_light_bg);
        settingScreen.darkOptionText = settingScreen.themeDialog.findViewById(R.id.tv_dark_bg);
        settingScreen.themeDialogLayout = settingScreen.themeDialog.findViewById(R.id.ll_dialog_theme);
        PrefHelper.applyTextColor(settingScreen.themeCancelText);
        PrefHelper.applyTextColor(settingScreen.themeDialogTitleText);
        PrefHelper.applyTextColor(settingScreen.lightOptionText);
        PrefHelper.applyTextColor(settingScreen.darkOptionText);
        // The icons and option rows are kept in locals rather than fields. The icons reach the
        // option handlers through their constructors.
        ImageView lightIcon = settingScreen.themeDialog.findViewById(R.id.img_light);
        ImageView darkIcon = settingScreen.themeDialog.findViewById(R.id.img_dark);
        View darkOption = settingScreen.themeDialog.findViewById(R.id.ll_dark);
        View lightOption = settingScreen.themeDialog.findViewById(R.id.ll_light);
        // Reloaded each time the dialog opens. Any unsaved value left in lightTheme from an
        // earlier opening is replaced by the saved theme.
        settingScreen.lightTheme = PrefHelper.isLightTheme();
        // The background is chosen only here. Picking an option inside the dialog changes the
        // icons but not this drawable.
        if (settingScreen.lightTheme) {
            settingScreen.themeDialogLayout.setBackgroundDrawable(settingScreen.getDrawable(R.drawable.bg_dialog_light));
        } else {
            settingScreen.themeDialogLayout.setBackgroundDrawable(settingScreen.getDrawable(R.drawable.bg_dialog_dark));
        }
        // Checks the icon for the saved theme, so the dialog opens showing the current choice.
        SettingScreen.setRadioSelection(settingScreen.lightTheme, lightIcon, darkIcon);
        RateDialogs.applyGradient(settingScreen.themeDoneText);
        // The dark row gets LightThemeListener, which sets lightTheme to false. The light row gets
        // DarkThemeListener, which sets it to true. So each row selects its own theme.
        darkOption.setOnClickListener(new LightThemeListener(settingScreen, lightIcon, darkIcon));
        lightOption.setOnClickListener(new DarkThemeListener(settingScreen, lightIcon, darkIcon));
        settingScreen.themeCancelText.setOnClickListener(new SettingDismissClickListener(settingScreen));
        settingScreen.themeDoneText.setOnClickListener(new ThemeToggleClickListener(settingScreen));
        // Shown last, once the views are colored and every listener is attached.
        settingScreen.themeDialog.show();
    }
}
