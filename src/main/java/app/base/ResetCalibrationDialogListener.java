package app.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PrefHelper;
import app.util.RateDialogs;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.SettingScreen;

/**
 * Builds and shows the reset-calibration dialog from the settings screen.
 */
public final class ResetCalibrationDialogListener implements View.OnClickListener {
    public final SettingScreen screen;

    public ResetCalibrationDialogListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View v) {
        SettingScreen settingScreen = this.screen;
        int i = SettingScreen.DEFAULT_VALUE;
        // Each click makes a new Dialog and stores it in firstDialog. DismissDialogListener and
        // ResetConfirmListener2 dismiss through this field, so they act on the latest dialog.
        settingScreen.firstDialog = new Dialog(settingScreen);
        settingScreen.firstDialog.setContentView(R.layout.dialog_reset_calibration);
        // Color 0 is fully transparent, so only the layout's own background shows.
        settingScreen.firstDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        settingScreen.firstDialog.getWindow().setLayout(-1, -2);
        settingScreen.extraText8 = (TextView) settingScreen.firstDialog.findViewById(R.id.tv_not_yet);
        settingScreen.extraText9 = (TextView) settingScreen.firstDialog.findViewById(R.id.tv_reset);
        settingScreen.extraText10 = (TextView) settingScreen.firstDialog.findViewById(R.id.title_reset);
        settingScreen.extraText1 = (TextView) settingScreen.firstDialog.findViewById(R.id.sub_title_reset);
        settingScreen.extraText2 = (TextView) settingScreen.firstDialog.findViewById(R.id.content_reset);
        LinearLayout linearLayout = (LinearLayout) settingScreen.firstDialog.findViewById(R.id.ll_dialog_reset);
        PrefHelper.applyTextColor(settingScreen.extraText8);
        PrefHelper.applyTextColor(settingScreen.extraText10);
        PrefHelper.applyTextColor(settingScreen.extraText1);
        PrefHelper.applyTextColor(settingScreen.extraText2);
        // The reset button gets a gradient instead of the plain theme text color.
        RateDialogs.applyGradient(settingScreen.extraText9);
        settingScreen.extraText8.setOnClickListener(new DismissDialogListener(settingScreen));
        settingScreen.extraText9.setOnClickListener(new ResetConfirmListener2(settingScreen));
        settingScreen.firstDialog.show();
    }
}
