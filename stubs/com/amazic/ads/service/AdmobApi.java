// Stand-in for the Amazic ads SDK's AdmobApi: no ad network here and no ad ids to fetch. init
// answers ready at once, every id list is empty, every load reports failure (no fill) to its
// callback and every show ends in the callback's onNextAction(), so each screen goes on as it
// does without an ad.
package com.amazic.ads.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amazic.ads.callback.ApiCallBack;
import com.amazic.ads.callback.BannerCallBack;
import com.amazic.ads.callback.InterCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class AdmobApi {
    private static final String TAG = "AdmobApi";
    private static AdmobApi instance;

    private AdmobApi() {
    }

    public static synchronized AdmobApi getInstance() {
        if (instance == null) {
            instance = new AdmobApi();
        }
        return instance;
    }

    /** There are no ad ids to fetch: the callback is told at once that the setup is ready. */
    public void init(Context context, String baseUrl, String appId, ApiCallBack callBack) {
        callBack.onReady();
    }

    /** The ad ids kept under {@code name}: none. */
    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }

    public List<String> getListIDNativeIntro() {
        return getListIDByName("native_intro");
    }

    public List<String> getListIDNativeLanguage() {
        return getListIDByName("native_lang");
    }

    /** No interstitial fills: the callback is told the load failed. */
    public void loadInterAll(Activity activity, InterCallback callback) {
        callback.onAdFailedToLoad(noFill());
    }

    /** No interstitial was loaded, so none shows: the callback goes on at once. */
    public void showInterAll(Activity activity, InterCallback callback) {
        callback.onNextAction();
    }

    /** No banner fills: the callback is told the load failed. */
    public void loadBanner(Activity activity, BannerCallBack callback) {
        callback.onAdFailedToLoad(noFill());
    }

    /** No banner fills; the activity's views are left as they are. */
    public void loadBanner(Activity activity) {
        Log.d(TAG, "loadBanner: " + noFill().getMessage());
    }

    private static LoadAdError noFill() {
        return new LoadAdError("No fill: no ad network");
    }
}
