// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache: holds one container in memory (no disk).
 */
public final class ConfigCache {
    /** The stored container, or null before one is stored. */
    public volatile ConfigBundle bundle;

    /** Stores the container; the task ends with it. */
    public Task<ConfigBundle> put(ConfigBundle container) {
        bundle = container;
        return Tasks.forResult(container);
    }
}
