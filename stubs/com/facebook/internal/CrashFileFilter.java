// Stand-in for the Facebook SDK's crash-report file filter: no Facebook SDK here. Type 1 accepts
// the files of this app's crash reports (reports.CrashReport names them "crash_log_<time>.json");
// no other type is used, and it accepts nothing.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {
    private final int type;

    public CrashFileFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean accept(File dir, String name) {
        return type == 1 && name.startsWith("crash_log_") && name.endsWith(".json");
    }
}
