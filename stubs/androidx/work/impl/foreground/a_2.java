// Stand-in for WorkManager's foreground dispatcher (SystemForegroundDispatcher): the real
// work-runtime keeps these members package-private and under other names. It holds the lock f,
// the work specs by id i, the tracked specs j and the constraints tracker k.
package androidx.work.impl.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s2.p_2;

public class a_2 {
    /** Guards i and j. */
    public final Object f = new Object();
    /** Work specs by id. */
    public final Map<String, p_2> i = new LinkedHashMap<>();
    /** The work specs whose constraints are tracked. */
    public final Set<p_2> j = new LinkedHashSet<>();
    /** The constraints tracker. */
    public final Tracker k = new Tracker();

    /**
     * Tracks the constraints of the work specs it is handed: keeps the latest list.
     */
    public static class Tracker {
        /** The work specs last handed to b, in order. */
        public List<p_2> workSpecs = new ArrayList<>();

        /** Replaces the tracked work specs with a copy of these. */
        public void b(Collection<p_2> specs) {
            workSpecs = new ArrayList<>(specs);
        }
    }
}
