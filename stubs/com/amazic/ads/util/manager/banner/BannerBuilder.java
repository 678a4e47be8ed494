// Stand-in for the Amazic ads SDK's BannerBuilder: what a BannerManager is to load (the activity).
// No ad network here, so where the ad ids come from changes nothing.
package com.amazic.ads.util.manager.banner;

import android.app.Activity;
import android.content.Context;

public class BannerBuilder {
    final Activity activity;

    public BannerBuilder(Activity activity, Context context) {
        this.activity = activity;
    }

    /** The banner's ad ids come from the ads-id API. */
    public BannerBuilder isIdApi() {
        return this;
    }
}
