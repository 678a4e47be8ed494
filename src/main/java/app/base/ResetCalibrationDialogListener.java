/*
 * Settings click handler that builds and shows the reset-calibration dialog. It loads the layout
 * into a fresh Dialog, makes the window transparent and full width, and keeps the dialog's text
 * views in SettingScreen fields. It colors those views through PrefHelper and RateDialogs, then
 * wires cancel to DismissDialogListener and reset to ResetConfirmListener2. show() comes last, so
 * the dialog appears only after its views and listeners are in place.
 */
package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.util.PrefHelper;
import app.util.RateDialogs;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

public final class ResetCalibrationDialogListener implements View.OnClickListener {
    public final SettingScreen screen;

    public ResetCalibrationDialogListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        // Each click makes a new Dialog and stores it in resetDialog. DismissDialogListener and
        // ResetConfirmListener2 dismiss through this field, so they act on the latest dialog.
        settingScreen.resetDialog = new Dialog(settingScreen);
        // Must run before the findViewById calls. Without the layout they return null, and the
        // color and listener calls below would throw.
        settingScreen.resetDialog.setContentView(R.layout.dialog_reset_calibration);
        settingScreen.resetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT width with WRAP_CONTENT height: the dialog spans the screen width and is
        // only as tall as its content.
        settingScreen.resetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        settingScreen.resetCancelText = settingScreen.resetDialog.findViewById(R.id.tv_not_yet);
        settingScreen.resetConfirmText = settingScreen.resetDialog.findViewById(R.id.tv_reset);
        settingScreen.resetTitleText = settingScreen.resetDialog.findViewById(R.id.title_reset);
        settingScreen.resetSubtitleText = settingScreen.resetDialog.findViewById(R.id.sub_title_reset);
        settingScreen.resetContentText = settingScreen.resetDialog.findViewById(R.id.content_reset);
        // Only the title, subtitle, content and cancel views get the preference-based text color.
        PrefHelper.applyTextColor(settingScreen.resetCancelText);
        PrefHelper.applyTextColor(settingScreen.resetTitleText);
        PrefHelper.applyTextColor(settingScreen.resetSubtitleText);
        PrefHelper.applyTextColor(settingScreen.resetContentText);
        // The confirm view gets a gradient through RateDialogs instead of the theme text color.
        RateDialogs.applyGradient(settingScreen.resetConfirmText);
        settingScreen.resetCancelText.setOnClickListener(new DismissDialogListener(settingScreen));
        settingScreen.resetConfirmText.setOnClickListener(new ResetConfirmListener2(settingScreen));
        settingScreen.resetDialog.show();
    }
}
