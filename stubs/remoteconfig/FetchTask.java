// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's fetch task: there is no server, so it copies the
 * template the remote config object holds into its fetched values ({@link FirebaseRemoteConfig#fetch()}).
 */
public final class FetchTask implements Callable<Void> {
    private final FirebaseRemoteConfig config;

    public FetchTask(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Void call() throws Exception {
        config.fetch();
        return null;
    }
}
