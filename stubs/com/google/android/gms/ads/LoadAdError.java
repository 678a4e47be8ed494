// Stand-in for Google Mobile Ads' LoadAdError: no ad network here, so the ad stand-ins hand this
// to every load callback as the "no fill" failure.
package com.google.android.gms.ads;

/**
 * Why an ad load failed: a code and a message.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
