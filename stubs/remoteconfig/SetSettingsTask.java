// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package x2;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's set-settings task: stores the settings on the remote
 * config object.
 */
public final class k_2 implements Callable<Void> {
    private final ja.e config;
    private final ja.j_2 settings;

    /**
     * @param kind the case number of the original's shared task class; this stand-in has only
     *             the set-settings task, so it is not read
     */
    public k_2(int kind, ja.e config, ja.j_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
