package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class ResetConfirmListener2 implements View.OnClickListener {
    public final SettingScreen screen;

    public ResetConfirmListener2(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        // This needs HomeScreen.instance to be set. If it is not, this throws before the dialog is
        // dismissed.
        HomeScreen.instance.compass.resetCalibration();
        this.screen.firstDialog.dismiss();
    }
}
