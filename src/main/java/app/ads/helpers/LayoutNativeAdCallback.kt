/*
 * Renders a loaded native ad into a given container, using a layout the caller chooses. On load
 * failure it empties the container.
 */
package app.ads.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class LayoutNativeAdCallback(val context: Context, val layoutId: Int, val container: ViewGroup) :
    NativeCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdFailedToLoad() {
        super.onAdFailedToLoad()
        container.removeAllViews()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(context)
        // The layout's root must be a NativeAdView or this cast throws. Inflating with no parent
        // applies none of the container's layout params.
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // Clearing first makes a repeated load replace the old ad instead of stacking a second
        // one.
        container.removeAllViews()
        container.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }
}
