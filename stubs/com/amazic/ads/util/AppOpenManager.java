// Stand-in for the Amazic ads SDK's AppOpenManager: no ad network here, so no app-open ad ever
// shows when the app comes back; the ad id and the activities it is turned off for are kept.
package com.amazic.ads.util;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static AppOpenManager instance;
    private final Set<Class<?>> disabledActivities = new HashSet<>();
    private Application application;
    private String adId;

    private AppOpenManager() {
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void init(Application application, String adId) {
        this.application = application;
        this.adId = adId;
    }

    /** No app-open ad is to show over {@code activityClass}. */
    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }
}
