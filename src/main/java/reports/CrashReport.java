package reports;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import instrument.CrashFiles;

/**
 * One crash report: made from a throwable when the crash happens, or read back from its file in
 * the crash directory. Its JSON holds the time, the type, the throwable and its stack trace.
 */
public final class CrashReport {
    private static final String TAG = "CrashReport";

    /** Report files are named this prefix, the timestamp in milliseconds and ".json". */
    public static final String FILE_PREFIX = "crash_log_";

    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_TYPE = "type";
    private static final String KEY_REASON = "reason";
    private static final String KEY_CALLSTACK = "callstack";

    /** The kinds of report. */
    public enum CrashType {
        CrashReport
    }

    private final String fileName;
    private final long timestamp;
    private final CrashType type;
    private final String reason;
    private final String callstack;

    /**
     * A report of the throwable, timed now.
     */
    public CrashReport(Throwable throwable, CrashType type) {
        this.timestamp = System.currentTimeMillis();
        this.type = type;
        this.reason = throwable.toString();
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        this.callstack = stackTrace.toString();
        this.fileName = FILE_PREFIX + timestamp + ".json";
    }

    /**
     * The report stored in the file; a file that cannot be read or parsed gives an invalid report.
     */
    public CrashReport(File file) {
        this.fileName = file.getName();
        JSONObject json = read(file);
        this.timestamp = json.optLong(KEY_TIMESTAMP, 0L);
        this.type = typeOf(json.optString(KEY_TYPE, null));
        this.reason = json.optString(KEY_REASON, null);
        this.callstack = json.optString(KEY_CALLSTACK, null);
    }

    private static JSONObject read(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    private static CrashType typeOf(String name) {
        if (name == null) {
            return null;
        }
        try {
            return CrashType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** When the crash happened, in milliseconds since the epoch; 0 when unknown. */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Whether the report has everything a report holds: a time, a type, a reason and a stack.
     */
    public boolean isValid() {
        return timestamp > 0 && type != null && reason != null && callstack != null;
    }

    /**
     * Writes the report's JSON to its file in the crash directory; nothing is written when there
     * is no crash directory or the report is not valid.
     */
    public void save() {
        File directory = CrashFiles.getCrashDirectory();
        if (directory == null || !isValid()) {
            return;
        }
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Could not save " + file, e);
        }
    }

    /**
     * Removes the report's file from the crash directory.
     */
    public void delete() {
        File directory = CrashFiles.getCrashDirectory();
        if (directory != null) {
            new File(directory, fileName).delete();
        }
    }

    /** The report as JSON text. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (timestamp > 0) {
                json.put(KEY_TIMESTAMP, timestamp);
            }
            json.put(KEY_TYPE, type == null ? null : type.name());
            json.put(KEY_REASON, reason);
            json.put(KEY_CALLSTACK, callstack);
        } catch (JSONException e) {
            // Only non-finite numbers are refused, and none is put here.
        }
        return json.toString();
    }
}
