// Stand-in for Firebase Analytics: no analytics server here, so each event is written to the log
// (tag "FirebaseAnalytics") instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The one instance of the process. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event's name and parameters. */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "logEvent: " + name + (params == null ? "" : " " + params));
    }
}
