package instrument;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Where crash reports live: tells this app's stack frames from others, gives the crash directory
 * and stores a batch of reports there.
 */
public final class CrashFiles {
    private static final String TAG = "CrashFiles";

    /** The directory, under the app's cache directory, that holds the reports. */
    public static final String DIRECTORY_NAME = "crash_reports";

    /** Package prefixes of this app's own code: the app's packages and its own top-level ones. */
    private static final String[] APP_PACKAGES = {
            "com.dalledor.leveltool.ruler.",
            "app.",
            "adapter.",
            "analysis.",
            "base.",
            "checks.",
            "compat.",
            "config.",
            "instrument.",
            "lang.",
            "level.",
            "model.",
            "motion.",
            "ratingdialog.",
            "ratinglistener.",
            "reports.",
            "sensor.",
            "sorting.",
    };

    private static volatile Context context;

    /**
     * Told once a batch has been stored.
     */
    public interface Callback {
        void onSaved();
    }

    private CrashFiles() {
    }

    /**
     * Keeps the application context the crash directory is found from; the app's start calls
     * this before the handler is installed.
     */
    public static void init(Context context) {
        CrashFiles.context = context.getApplicationContext();
    }

    /**
     * Whether the frame is in this app's own code.
     */
    public static boolean isCrashFrame(StackTraceElement frame) {
        String className = frame.getClassName();
        for (String appPackage : APP_PACKAGES) {
            if (className.startsWith(appPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The crash directory, made if missing; null before {@link #init} or when it cannot be made.
     */
    public static File getCrashDirectory() {
        Context appContext = context;
        if (appContext == null) {
            return null;
        }
        File directory = new File(appContext.getCacheDir(), DIRECTORY_NAME);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        return directory;
    }

    /**
     * Stores the batch as the file {@code key + ".json"} in the crash directory (replacing an
     * earlier one), then tells the callback. There is no reporting server: the stored batch is
     * the send. When the batch cannot be stored the callback is not called.
     */
    public static void save(String key, JSONArray reports, Callback callback) {
        File directory = getCrashDirectory();
        if (directory == null) {
            Log.w(TAG, "No crash directory; reports not saved");
            return;
        }
        File file = new File(directory, key + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(reports.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Could not save " + file, e);
            return;
        }
        callback.onSaved();
    }
}
