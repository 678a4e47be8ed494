// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package k9;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's fetch task: there is no server, so it copies the
 * template the remote config object holds into its fetched values ({@link ja.e#fetch()}).
 */
public final class g_2 implements Callable<Void> {
    private final ja.e config;

    /**
     * @param kind the case number of the original's shared task class; this stand-in has only
     *             the fetch, so it is not read
     */
    public g_2(ja.e config, int kind) {
        this.config = config;
    }

    @Override
    public Void call() throws Exception {
        config.fetch();
        return null;
    }
}
