// Stand-in for WorkManager's WorkSpec: only what the foreground work task reads, its id and
// whether it has constraints.
package androidx.work.impl.model;

public class WorkSpec {
    public final String id;
    private final boolean hasConstraints;

    public WorkSpec(String id, boolean hasConstraints) {
        this.id = id;
        this.hasConstraints = hasConstraints;
    }

    /** Whether the work has constraints. */
    public boolean hasConstraints() {
        return hasConstraints;
    }
}
