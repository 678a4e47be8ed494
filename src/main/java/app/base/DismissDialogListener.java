package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

/**
 * Cancel button on the reset dialog. It closes resetDialog without resetting calibration.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final SettingScreen screen;

    public DismissDialogListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.resetDialog.dismiss();
    }
}
