/*
 * Builds and shows a feedback dialog from MainActivity's drawer, styled for the light or dark
 * theme, then closes the drawer, logs setting_feedback_click and asks the banner to reload. The
 * cancel button is wired to ClearAndDismissListener. The send button is wired to
 * app.util.FeedbackClickListener, a different class that shares this one's simple name and
 * receives the EditText, the activity and the dialog. Cancelling the dialog by back or outside
 * touch goes to ClearTextOnCancelListener.
 */
package app.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazic.ads.util.manager.banner.BannerManager;
import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.ClearAndDismissListener;
import app.util.ClearTextOnCancelListener;
import app.util.PrefHelper;
import app.util.RateDialogs;

public final class FeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FeedbackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // A new Dialog is built on each click; this method keeps no field for it, and only the
        // listeners attached below hold it.
        Dialog dialog = new Dialog(mainActivity);
        dialog.setContentView(R.layout.dialog_feedback);
        // A transparent window background leaves the layout's own background drawable, set below,
        // as the only visible frame; width fills the screen and height follows the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) dialog.findViewById(R.id.cancel_feedback);
        TextView textView2 = (TextView) dialog.findViewById(R.id.send_feedback);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_title_feedback);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_content_feedback);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ll_feedback);
        EditText editText = (EditText) dialog.findViewById(R.id.edt_feedback);
        RateDialogs.applyGradient(textView2);
        PrefHelper.applyTextColor(textView4);
        PrefHelper.applyTextColor(textView3);
        PrefHelper.applyTextColor(textView);
        // The light theme uses dark text #323232 with a hint at alpha 0x33 (about 20% opacity);
        // the dark theme uses white with the same hint alpha.
        if (PrefHelper.isLightTheme()) {
            linearLayout.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.bg_dialog_light));
            editText.setTextColor(Color.parseColor("#323232"));
            editText.setHintTextColor(Color.parseColor("#33323232"));
        } else {
            linearLayout.setBackgroundDrawable(mainActivity.getDrawable(R.drawable.bg_dialog_dark));
            editText.setTextColor(Color.parseColor("#ffffff"));
            editText.setHintTextColor(Color.parseColor("#33ffffff"));
        }
        editText.setText("");
        textView.setOnClickListener(new ClearAndDismissListener(editText, dialog));
        textView2.setOnClickListener(new app.util.FeedbackClickListener(editText, mainActivity, dialog));
        dialog.setOnCancelListener(new ClearTextOnCancelListener(editText));
        dialog.show();
        // drawerLayout.closeDrawers() runs only after the dialog is already showing.
        this.activity.drawerLayout.closeDrawers();
        MainActivity mainActivity2 = this.activity;
        if (mainActivity2 != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity2).logEvent("setting_feedback_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: setting_feedback_click");
        }
        // bannerManager may be null here, so a reload is requested only when one exists.
        BannerManager bannerManager = this.activity.bannerManager;
        if (bannerManager != null) {
            bannerManager.setReloadAds();
        }
    }
}
