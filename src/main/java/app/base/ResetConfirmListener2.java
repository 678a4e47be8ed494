package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.SettingScreen;

import level.ActionClickListener;

public final class ResetConfirmListener2 implements View.OnClickListener {
    public final SettingScreen screen;

    public ResetConfirmListener2(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        // Settings opens before any level screen, so the shared listener may not exist yet; the
        // saved calibration is cleared either way.
        (ActionClickListener.instance != null ? ActionClickListener.instance : new ActionClickListener())
                .resetCalibration(this.screen);
        this.screen.resetDialog.dismiss();
    }
}
