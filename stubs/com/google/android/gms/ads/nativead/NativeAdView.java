// Stand-in for Google Mobile Ads' NativeAdView: a plain FrameLayout that the native ad layouts
// use as their root. No ad network here, so no ad is ever bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
