// Stand-in for the Amazic ads SDK's AdsConsentManager (Google UMP consent): no consent form or
// server here. A request records the consent as given in SharedPreferences and answers the
// listener with success; getConsentResult reads that record.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;

public class AdsConsentManager {
    private static final String PREFS = "ads_consent";
    private static final String KEY_CONSENT = "consent_result";
    private final Activity activity;

    /** Told the outcome of a consent request. */
    public interface UMPResultListener {
        void onCheckUMPSuccess(boolean isSuccess);
    }

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for consent to show ads. No form is needed here: the consent is recorded as given and
     * the listener told so. The debug flags and test device id have no form to act on.
     */
    public void requestUMP(boolean debug, String testDeviceId, boolean reset, UMPResultListener listener) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CONSENT, true)
                .apply();
        listener.onCheckUMPSuccess(true);
    }

    /** Whether consent to show ads was given; false before any request. */
    public static boolean getConsentResult(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONSENT, false);
    }
}
