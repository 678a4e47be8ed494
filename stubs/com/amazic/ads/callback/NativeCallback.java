// Stand-in for the Amazic ads SDK's NativeCallback: no ad network here, so a native ad load only
// ever ends in onAdFailedToLoad(); subclasses override what they need.
package com.amazic.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
