/*
 * Drawer share entry: it closes the drawer, opens the system share chooser with a plain-text Play
 * Store link built from the app's package name, logs setting_share_click and asks the banner to
 * reload.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.util.AppOpenManager;
import com.amazic.ads.util.manager.banner.BannerManager;
import com.appsflyer.adrevenue.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.drawerLayout.closeDrawers();
        MainActivity mainActivity = this.activity;
        // Turns off app-resume handling for MainActivity before the chooser opens, so coming back
        // from the share target does not go through it.
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject reads app_name from the imported com.appsflyer.adrevenue.R class, not from
        // the app's own R.
        intent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Download application :https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
        // createChooser makes Android show the picker each time rather than a remembered default
        // app.
        mainActivity.startActivity(Intent.createChooser(intent, "Share with"));
        MainActivity mainActivity2 = this.activity;
        if (mainActivity2 != null) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(mainActivity2).logEvent("setting_share_click", bundle);
            Log.e("gfdggdfgdf", "logEvent: setting_share_click");
        }
        BannerManager bannerManager = this.activity.bannerManager;
        if (bannerManager != null) {
            bannerManager.setReloadAds();
        }
    }
}
