// Stand-in for the Amazic ads SDK's BannerManager: no ad network here, so every banner load
// (the first, and each reload) finds no fill. It owns no view, so it hides or empties none.
package com.amazic.ads.util.manager.banner;

import android.util.Log;

public class BannerManager {
    private static final String TAG = "BannerManager";
    private final BannerBuilder builder;

    public BannerManager(BannerBuilder builder) {
        this.builder = builder;
        loadBanner();
    }

    /** Loads the banner again, as after the user comes back to the screen. */
    public void setReloadAds() {
        loadBanner();
    }

    private void loadBanner() {
        Log.d(TAG, "loadBanner: no fill for " + builder.activity.getClass().getSimpleName());
    }
}
