package com.dalledor.leveltool.ruler;

import android.app.Application;
import android.preference.PreferenceManager;

import app.crash.CrashReportHandler;
import app.util.PrefHelper;
import app.util.RateDialogs;
import core.AppInstance;
import instrument.CrashFiles;

/**
 * The app's start: sets the shared state the screens read before any of them opens.
 */
public class LevelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PrefHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        PrefHelper.resources = getResources();
        RateDialogs.prefs = PrefHelper.prefs;
        AppInstance.initialize(this);
        CrashFiles.init(this);
        // Installed once, wrapping the handler that was there before.
        if (CrashReportHandler.CachedReportSender.getInstance() == null) {
            CrashReportHandler handler = new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler());
            CrashReportHandler.CachedReportSender.setInstance(handler);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        CrashReportHandler.CachedReportSender.sendCachedReports();
    }
}
