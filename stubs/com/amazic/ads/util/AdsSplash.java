// Stand-in for the Amazic ads SDK's AdsSplash: no ad network here, so no splash ad (interstitial
// or app-open) ever shows and the splash goes on at once through adCallback.onNextAction().
package com.amazic.ads.util;

import android.app.Activity;

import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.callback.InterCallback;

public class AdsSplash {
    public static AdsSplash init(boolean interSplash, boolean openSplash, String rate) {
        return new AdsSplash();
    }

    /** No splash ad fills: the splash goes on once, through {@code adCallback}. */
    public void showAdsSplashApi(Activity activity, AdCallback adCallback, InterCallback interCallback) {
        adCallback.onNextAction();
    }

    /**
     * Retries a splash ad that loaded but could not show. None ever loads, so there is nothing
     * to retry and showAdsSplashApi has already gone on.
     */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback adCallback, InterCallback interCallback) {
    }
}
