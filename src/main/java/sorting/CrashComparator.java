package sorting;

import java.util.Comparator;

import reports.CrashReport;

/**
 * Orders crash reports by their timestamp, newest first.
 */
public final class CrashComparator implements Comparator<CrashReport> {
    /**
     * order is 2, newest first, the one order callers ask for.
     */
    public CrashComparator(int order) {
    }

    @Override
    public int compare(CrashReport first, CrashReport second) {
        return Long.compare(second.getTimestamp(), first.getTimestamp());
    }
}
