// Stand-in for the Amazic ads SDK's BannerCallBack: no ad network here, so a banner load only
// ever ends in onAdFailedToLoad; subclasses override what they need.
package com.amazic.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class BannerCallBack {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
