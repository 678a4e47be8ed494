/*
 * Decides whether a native ad or an interstitial is shown, going by a remote flag, the user's
 * consent and, for interstitials, the time since the app started. Native loads hand off to
 * LayoutNativeAdCallback with the small native layout. Once the interstitial unlock is stored in
 * AdsConfig.interstitialUnlocked, later calls skip the preference read.
 */
package app.ads.helpers

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import app.util.AdsConfig
import com.amazic.ads.R
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager

object AdsDisplayUtil {
    @JvmStatic
    fun showNativeAd(context: Context, adIdList: MutableList<String>?, frAds: ViewGroup, remoteEnabled: Boolean) {
        if (remoteEnabled && AdsConsentManager.getConsentResult(context)) {
            Admob.getInstance().loadNativeAd(context, adIdList, LayoutNativeAdCallback(context, R.layout.ads_native_small, frAds)
            )
        } else {
            // When the flag is off or there is no consent, the container is emptied so no earlier
            // ad stays on screen.
            frAds.removeAllViews()
        }

    }

    fun showInterstitial(remoteEnabled: Boolean, activity: Activity, action: () -> Unit) {
        // Interstitials stay locked until the configured interval since start has passed
        if (!AdsConfig.interstitialUnlocked) {
            val currentTime = System.currentTimeMillis()
            val startTime = AdsConfig.appStartTime
            val diff = currentTime - startTime
            // The interval is read in seconds, and a missing key gives 0, which unlocks at once.
            // Example: with 30 and a start 20 s ago, 20000 < 30000, so it stays locked.
            val validInterval = activity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).getLong("interval_interstitial_from_start", 0)
            AdsConfig.interstitialUnlocked = diff >= validInterval * 1000
        }

        if (AdsConfig.interstitialUnlocked) {
            if (remoteEnabled) {
                if (AdsConsentManager.getConsentResult(activity)) {
                    AdmobApi.getInstance().showInterAll(
                        activity,
                        object : InterCallback() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                // The caller's action runs from the library's onNextAction, not
                                // here, so it waits for that callback.
                                action.invoke()
                            }
                        }
                    )
                } else {
                    action.invoke()
                }
            } else {
                action.invoke()
            }
        } else {
            // On every path that does not show an ad, the action runs right away, so the caller
            // always proceeds.
            action.invoke()
        }
    }
}
