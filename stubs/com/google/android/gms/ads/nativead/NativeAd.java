// Stand-in for Google Mobile Ads' NativeAd: no ad network here, so no native ad ever loads and
// nothing creates one; the type exists for the callbacks that name it.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad. Never created: no ad fills.
 */
public abstract class NativeAd {
}
