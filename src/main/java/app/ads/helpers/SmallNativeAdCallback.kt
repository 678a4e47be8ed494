/*
 * Does the same work as LayoutNativeAdCallback, but the layout is fixed to ads_native_small and
 * the container must be a FrameLayout. A loaded ad replaces whatever the container holds, and a
 * failure leaves it empty.
 */
package app.ads.helpers

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.amazic.ads.R
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class SmallNativeAdCallback(val context: Context, viewGroup: FrameLayout) : NativeCallback() {
    private val layoutId = R.layout.ads_native_small
    private val container: ViewGroup

    init {
        // The FrameLayout is kept only as a ViewGroup, because only removeAllViews and addView are
        // used on it.
        this.container = viewGroup
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdFailedToLoad() {
        super.onAdFailedToLoad()
        container.removeAllViews()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Logs at error level each time an ad loads.
        Log.e("TAG", "HERE")
        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        container.removeAllViews()
        container.addView(adView)
        // The ad's assets are bound after the view is already attached to the container.
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }
}
