// Stand-in for Google Mobile Ads' InterstitialAd: no ad network here, so no interstitial ever
// loads and nothing creates one; the type exists for the callbacks that name it.
package com.google.android.gms.ads.interstitial;

/**
 * A loaded full-screen ad. Never created: no ad fills.
 */
public abstract class InterstitialAd {
}
