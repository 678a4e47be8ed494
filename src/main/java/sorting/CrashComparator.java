package sorting;

import java.util.Comparator;

import reports.CrashReport;

/**
 * Orders crash reports by their timestamp, newest first.
 */
public final class CrashComparator implements Comparator<CrashReport> {
    /** The order the caller asks for; 2, newest first, is the only one there is. */
    public static final int NEWEST_FIRST = 2;

    public CrashComparator(int order) {
        if (order != NEWEST_FIRST) {
            throw new IllegalArgumentException("Unknown order: " + order);
        }
    }

    @Override
    public int compare(CrashReport first, CrashReport second) {
        return Long.compare(second.getTimestamp(), first.getTimestamp());
    }
}
