// Stand-in for the Amazic ads SDK's InterCallback: no ad network here, so loads end in
// onAdFailedToLoad and shows end in onNextAction(); subclasses override what they need.
package com.amazic.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterCallback {
    /** The interstitial flow is over: the screen goes on. */
    public void onNextAction() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoadSuccess(InterstitialAd interstitialAd) {
    }

    public void onAdLoaded() {
    }
}
