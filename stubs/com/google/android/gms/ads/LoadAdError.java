// Stand-in for Google Mobile Ads' LoadAdError: no ad network here, so the ad stand-ins hand this
// to every load callback as the "no fill" failure.
package com.google.android.gms.ads;

/**
 * Why an ad load failed.
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
