// Stand-in for WorkManager's WorkDatabase: no Room database here. It holds the work-spec DAO it
// is given, which workSpecDao() returns.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public class WorkDatabase {
    private final WorkSpecDao workSpecDao;

    public WorkDatabase(WorkSpecDao workSpecDao) {
        this.workSpecDao = workSpecDao;
    }

    /** The work-spec DAO. */
    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
