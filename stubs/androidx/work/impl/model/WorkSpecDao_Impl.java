// Stand-in for WorkManager's work-spec DAO implementation: no Room database here. It holds the
// work specs it is given, by id.
package androidx.work.impl.model;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class WorkSpecDao_Impl implements WorkSpecDao {
    private final Map<String, WorkSpec> workSpecs = new LinkedHashMap<>();

    public WorkSpecDao_Impl(Collection<WorkSpec> specs) {
        for (WorkSpec spec : specs) {
            workSpecs.put(spec.id, spec);
        }
    }

    @Override
    public WorkSpec getWorkSpec(String id) {
        return workSpecs.get(id);
    }
}
