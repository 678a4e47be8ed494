// Stand-in for the Amazic ads SDK's BannerBuilder: what a BannerManager is to load (the activity,
// and whether the ad ids come from the ads-id API). No ad network here.
package com.amazic.ads.util.manager.banner;

import android.app.Activity;
import android.content.Context;

public class BannerBuilder {
    final Activity activity;
    final Context context;
    boolean idApi;

    public BannerBuilder(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /** The banner's ad ids come from the ads-id API. */
    public BannerBuilder isIdApi() {
        this.idApi = true;
        return this;
    }
}
