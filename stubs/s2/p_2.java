// Stand-in for WorkManager's WorkSpec: only what the foreground work task reads, its id and
// whether it has constraints.
package s2;

public class p_2 {
    public final String id;
    private final boolean hasConstraints;

    public p_2(String id, boolean hasConstraints) {
        this.id = id;
        this.hasConstraints = hasConstraints;
    }

    /** Whether the work has constraints. */
    public boolean b() {
        return hasConstraints;
    }
}
