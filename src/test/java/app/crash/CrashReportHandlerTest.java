/*
 * Robolectric tests of crash capture and upload. The default uncaught-exception handler must be
 * CachedReportSender's singleton, crashes are written as crash_log_ files in CrashFiles'
 * directory, and sendCachedReports batches them into crash_reports.json. A CrashReportHandler
 * saves a crash only when some frame of the throwable or of its cause belongs to app code, but it
 * hands every throwable on to the handler it wraps. setUp re-enables reporting through Utility and
 * empties the directory, so each test's file counts start from zero.
 */
package app.crash;

import static org.junit.Assert.*;

import com.facebook.internal.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.work.StartForegroundWorkTask;
import instrument.CrashFiles;
import reports.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class CrashReportHandlerTest {
    private File dir;

    @Before
    public void setUp() {
        Utility.setCrashReportingDisabled(false);
        dir = CrashFiles.getCrashDirectory();
        for (File f : dir.listFiles()) f.delete();
    }

    private File[] reports() {
        // The prefix filter leaves out crash_reports.json, so the batch file is never counted as a
        // report.
        return dir.listFiles((d, n) -> n.startsWith("crash_log_"));
    }

    @Test
    public void crashInAppThreadIsLoggedAndSaved() throws Exception {
        // The thread started below has no handler of its own, so its crash reaches this default
        // handler.
        assertSame(CrashReportHandler.CachedReportSender.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // the app's own runnable throws a NullPointerException on its thread
        Thread t = new Thread(new StartForegroundWorkTask(null, null, "id"));
        t.start();
        // join returns only after the thread's uncaught exception has been handled, so the report
        // file exists by the next check.
        t.join();
        assertEquals(1, reports().length);
        CrashReport report = new CrashReport(reports()[0]);
        assertTrue(report.isValid());
        assertTrue(report.toString().contains("NullPointerException"));
        // The crash is also logged under the ErrorLogger tag.
        assertFalse(ShadowLog.getLogsForTag("ErrorLogger").isEmpty());
    }

    @Test
    public void onlyCrashesTouchingAppCodeAreSavedAndAllAreHandedOn() {
        List<Throwable> handed = new ArrayList<>();
        CrashReportHandler handler = new CrashReportHandler((th, e) -> handed.add(e));
        // A stack with only a java.lang.Thread frame counts as foreign, so plain is not saved.
        StackTraceElement[] foreign = {new StackTraceElement("java.lang.Thread", "run", "Thread.java", 1)};
        Throwable plain = new RuntimeException("plain");
        plain.setStackTrace(foreign);
        handler.uncaughtException(Thread.currentThread(), plain);
        assertEquals(0, reports().length);

        Throwable cause = new IllegalStateException("app");
        cause.setStackTrace(new StackTraceElement[]{new StackTraceElement(
                "com.dalledor.leveltool.ruler.activity.HomeScreen", "onCreate", "HomeScreen.java", 1)});
        // wrapped's own frames are foreign, but its cause has a HomeScreen frame; the cause chain
        // is searched, so one report is saved.
        Throwable wrapped = new RuntimeException("wrapped", cause);
        wrapped.setStackTrace(foreign);
        handler.uncaughtException(Thread.currentThread(), wrapped);
        assertEquals(1, reports().length);
        // Both throwables reach the wrapped handler, whether saved or not, in the order they were
        // raised.
        assertEquals(List.of(plain, wrapped), handed);
    }

    @Test
    public void sendsFiveNewestValidReportsAndRemovesThem() throws Exception {
        // Seven valid reports with timestamps 1001 to 1007.
        for (int i = 1; i <= 7; i++) {
            Files.write(new File(dir, "crash_log_" + i + ".json").toPath(), new JSONObject()
                    .put("timestamp", 1000 + i).put("type", "CrashReport").put("reason", "r")
                    .put("callstack", "s").toString().getBytes());
        }
        // A report holding only a timestamp is invalid; at 5000 it is the newest, yet it is
        // neither sent nor removed.
        Files.write(new File(dir, "crash_log_9.json").toPath(), "{\"timestamp\":5000}".getBytes());
        File sent = new File(dir, "crash_reports.json");

        // With reporting disabled, no batch is written and all eight files stay.
        Utility.setCrashReportingDisabled(true);
        CrashReportHandler.CachedReportSender.sendCachedReports();
        assertFalse(sent.exists());
        assertEquals(8, reports().length);

        Utility.setCrashReportingDisabled(false);
        CrashReportHandler.CachedReportSender.sendCachedReports();
        JSONArray batch = new JSONArray(new String(Files.readAllBytes(sent.toPath())));
        // Of the seven valid reports, the five newest, 1007 down to 1003, are sent newest first.
        assertEquals(5, batch.length());
        for (int i = 0; i < 5; i++) {
            assertEquals(1007 - i, new JSONObject(batch.get(i).toString()).getLong("timestamp"));
        }
        List<String> left = new ArrayList<>();
        for (File f : reports()) left.add(f.getName());
        // 1001 and 1002 remain because the batch is capped at five, plus the invalid file; sorting
        // by name makes the check independent of listFiles order.
        left.sort(null);
        assertEquals(List.of("crash_log_1.json", "crash_log_2.json", "crash_log_9.json"), left);
    }
}
