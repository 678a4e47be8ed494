// Stand-in for the Facebook SDK's Utility: no Facebook SDK or its server-side settings here.
// Crash reporting is on unless a caller (a test) turns it off with setCrashReportingDisabled.
package com.facebook.internal;

public final class Utility {
    private static volatile boolean crashReportingDisabled;

    private Utility() {
    }

    public static boolean isCrashReportingDisabled() {
        return crashReportingDisabled;
    }

    public static void setCrashReportingDisabled(boolean disabled) {
        crashReportingDisabled = disabled;
    }
}
