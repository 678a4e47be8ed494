package analysis;

import android.util.Log;

/**
 * Writes a crash to the system log.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    /**
     * Logs the throwable, with its stack trace, at error level.
     */
    public static void log(Throwable throwable) {
        Log.e(TAG, "Uncaught exception", throwable);
    }
}
