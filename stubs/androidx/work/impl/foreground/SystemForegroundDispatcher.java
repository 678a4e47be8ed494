// Stand-in for WorkManager's foreground dispatcher: the real work-runtime keeps these members
// package-private. It holds the lock, the work specs by id, the tracked specs and the constraints
// tracker.
package androidx.work.impl.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.model.WorkSpec;

public class SystemForegroundDispatcher {
    /** Guards workSpecById and trackedWorkSpecs. */
    public final Object lock = new Object();
    /** Work specs by id. */
    public final Map<String, WorkSpec> workSpecById = new LinkedHashMap<>();
    /** The work specs whose constraints are tracked. */
    public final Set<WorkSpec> trackedWorkSpecs = new LinkedHashSet<>();
    /** The constraints tracker. */
    public final Tracker constraintsTracker = new Tracker();

    /**
     * Tracks the constraints of the work specs it is handed: keeps the latest list.
     */
    public static class Tracker {
        /** The work specs last handed to replace, in order. */
        public List<WorkSpec> workSpecs = new ArrayList<>();

        /** Replaces the tracked work specs with a copy of these. */
        public void replace(Collection<WorkSpec> specs) {
            workSpecs = new ArrayList<>(specs);
        }
    }
}
