/*
 * The "not yet" button of the reset-calibration dialog dismisses HomeScreen.dialog without
 * touching calibration, so that field must hold the open dialog.
 */
package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

public final class ResetDialogCancelListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public ResetDialogCancelListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.homeScreen.dialog.dismiss();
    }
}
