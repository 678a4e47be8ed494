/*
 * Subclasses InterCallback with overrides for load failure, load success and loaded, each of which
 * only calls the superclass, so it behaves as the base callback does.
 */
package app.ads.helpers

import com.amazic.ads.callback.InterCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialCallback : InterCallback() {
    override fun onAdFailedToLoad(errorAd: LoadAdError?) {
        super.onAdFailedToLoad(errorAd)
    }

    override fun onAdLoadSuccess(interstitialAd: InterstitialAd) {
        super.onAdLoadSuccess(interstitialAd)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
