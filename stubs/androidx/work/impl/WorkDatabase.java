// Stand-in for WorkManager's WorkDatabase: no Room database here. It holds the work-spec DAO it
// is given, which n() returns.
package androidx.work.impl;

import s2.q;

public class WorkDatabase {
    private final q workSpecDao;

    public WorkDatabase(q workSpecDao) {
        this.workSpecDao = workSpecDao;
    }

    /** The work-spec DAO. */
    public q n() {
        return workSpecDao;
    }
}
