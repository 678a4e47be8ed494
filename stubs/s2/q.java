// Stand-in for WorkManager's work-spec DAO (WorkSpecDao): the real work-runtime names it
// otherwise. s2.r_2 is its implementation.
package s2;

public interface q {
    /** The work spec with this id, or null. */
    p_2 i(String id);
}
