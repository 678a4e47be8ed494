// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's set-defaults continuation: once the defaults are stored,
 * the task ends with no result.
 */
public final class DefaultsSetContinuation implements SuccessContinuation<ConfigBundle, Void> {
    @Override
    public Task<Void> then(ConfigBundle container) {
        return Tasks.forResult(null);
    }
}
