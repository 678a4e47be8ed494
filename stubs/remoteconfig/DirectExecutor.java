// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package e9;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's direct executor: runs each task at once on the calling thread.
 */
public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
