package app.base;

import android.util.Log;
import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

public final class ResetConfirmListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public ResetConfirmListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Reset goes through the static HomeScreen.instance rather than the homeScreen field. That
        // instance and its levelSensor must be set.
        HomeScreen.instance.levelSensor.resetCalibration(this.homeScreen);
        this.homeScreen.dialog.dismiss();
        Log.e("loadLook", "tv_reset: ");
    }
}
