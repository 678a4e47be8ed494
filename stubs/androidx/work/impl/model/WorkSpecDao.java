// Stand-in for WorkManager's work-spec DAO. WorkSpecDao_Impl is its implementation.
package androidx.work.impl.model;

public interface WorkSpecDao {
    /** The work spec with this id, or null. */
    WorkSpec getWorkSpec(String id);
}
