/*
 * Opens the reset-calibration confirmation dialog on HomeScreen and logs an event chosen by
 * HomeScreen.checkIntent. The new Dialog and its five text views are stored in HomeScreen fields,
 * and the confirm and cancel listeners dismiss the dialog by reading homeScreen.dialog back. Each
 * click replaces those fields with a fresh dialog. Confirm goes to ResetConfirmListener and cancel
 * to ResetDialogCancelListener.
 */
package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.PrefHelper;
import app.util.RateDialogs;

public final class ResetDialogClickListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public ResetDialogClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        HomeScreen homeScreen = this.homeScreen;
        // Stored on HomeScreen rather than locally because both button listeners dismiss it
        // through that field; a second click overwrites the reference to any earlier dialog.
        homeScreen.dialog = new Dialog(homeScreen);
        homeScreen.dialog.setContentView(R.layout.dialog_reset_calibration);
        // A fully transparent window background, full width and the content's height.
        homeScreen.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        homeScreen.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each lookup searches the content view set above, so these calls must follow
        // setContentView or they return null.
        homeScreen.resetCancelText = homeScreen.dialog.findViewById(R.id.tv_not_yet);
        homeScreen.resetConfirmText = homeScreen.dialog.findViewById(R.id.tv_reset);
        homeScreen.resetTitleText = homeScreen.dialog.findViewById(R.id.title_reset);
        homeScreen.resetSubtitleText = homeScreen.dialog.findViewById(R.id.sub_title_reset);
        homeScreen.resetContentText = homeScreen.dialog.findViewById(R.id.content_reset);
        // Cancel, title, subtitle and content get the theme text colour, while the confirm button
        // gets the gradient instead.
        PrefHelper.applyTextColor(homeScreen.resetCancelText);
        PrefHelper.applyTextColor(homeScreen.resetTitleText);
        PrefHelper.applyTextColor(homeScreen.resetSubtitleText);
        PrefHelper.applyTextColor(homeScreen.resetContentText);
        RateDialogs.applyGradient(homeScreen.resetConfirmText);
        homeScreen.resetCancelText.setOnClickListener(new ResetDialogCancelListener(homeScreen));
        homeScreen.resetConfirmText.setOnClickListener(new ResetConfirmListener(homeScreen));
        // Shown only after both listeners are attached, so no tap reaches an unwired button.
        homeScreen.dialog.show();
        // A checkIntent of 0, 1 or 2 logs round_reset_click, vertical_reset_click or
        // horizontal_reset_click; any other value shows the dialog but logs no event.
        int i = HomeScreen.checkIntent;
        if (i == 0) {
            HomeScreen homeScreen3 = this.homeScreen;
            if (homeScreen3 != null) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen3).logEvent("round_reset_click", bundle);
                Log.e("gfdggdfgdf", "logEvent: " + "round_reset_click");
            }
        } else if (i == 1) {
            HomeScreen homeScreen4 = this.homeScreen;
            if (homeScreen4 != null) {
                Bundle bundle2 = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen4).logEvent("vertical_reset_click", bundle2);
                Log.e("gfdggdfgdf", "logEvent: " + "vertical_reset_click");
            }
        } else if (i == 2) {
            HomeScreen homeScreen5 = this.homeScreen;
            if (homeScreen5 != null) {
                Bundle bundle3 = new Bundle();
                FirebaseAnalytics.getInstance(homeScreen5).logEvent("horizontal_reset_click", bundle3);
                Log.e("gfdggdfgdf", "logEvent: " + "horizontal_reset_click");
            }
        }
    }
}
