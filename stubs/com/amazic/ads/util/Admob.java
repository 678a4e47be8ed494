// Stand-in for the Amazic ads SDK's Admob: no ad network here. Its settings are kept, and every
// native ad load reports failure (no fill) to its callback.
package com.amazic.ads.util;

import android.content.Context;

import com.amazic.ads.callback.NativeCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    private static Admob instance;
    /** Least time between two interstitials, in ms. */
    private long timeInterval;

    private Admob() {
    }

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** There is no ad network to start. */
    public void initAdmod(Context context) {
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /** The interval last set, in ms. */
    public long getTimeInterval() {
        return timeInterval;
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
    }

    /** No native ad fills: the callback is told the load failed. */
    public void loadNativeAd(Context context, List<String> adIds, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    /** No native ad fills: the callback is told the load failed. */
    public void loadNativeAd(Context context, String adId, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    /** Binds a loaded ad to its view. No ad ever loads, so there is nothing to bind. */
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }
}
