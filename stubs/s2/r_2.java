// Stand-in for WorkManager's work-spec DAO implementation: no Room database here. It holds the
// work specs it is given, by id.
package s2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 implements q {
    private final Map<String, p_2> workSpecs = new LinkedHashMap<>();

    public r_2(Collection<p_2> specs) {
        for (p_2 spec : specs) {
            workSpecs.put(spec.id, spec);
        }
    }

    @Override
    public p_2 i(String id) {
        return workSpecs.get(id);
    }
}
