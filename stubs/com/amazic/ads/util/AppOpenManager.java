// Stand-in for the Amazic ads SDK's AppOpenManager: no ad network here, so no app-open ad ever
// shows when the app comes back; nothing is to turn off.
package com.amazic.ads.util;

import android.app.Application;

public class AppOpenManager {
    private static AppOpenManager instance;

    private AppOpenManager() {
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void init(Application application, String adId) {
    }

    /** No app-open ad is to show over {@code activityClass}. */
    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }
}
