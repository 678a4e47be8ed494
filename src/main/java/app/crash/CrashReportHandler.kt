/*
 * Acts as the uncaught-exception handler. It saves a crash report when any stack frame in the
 * exception's cause chain passes CrashFiles.isCrashFrame, then always hands the exception on to
 * the previous handler. The companion's sendCachedReports reads stored report files and keeps the
 * valid ones. It sorts them with CrashComparator and sends the first five at most through
 * CrashFiles.save, along with an upload callback.
 */
package app.crash

import analysis.ErrorLogger
import com.facebook.internal.CrashFileFilter
import com.facebook.internal.Utility
import instrument.CrashFiles
import org.json.JSONArray
import reports.CrashReport
import sorting.CrashComparator
import kotlin.math.min

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var shouldStore = false
        var tempException: Throwable? = e
        var lastException: Throwable? = null

        // Store the crash only if some frame in the cause chain is a tracked one
        causes@ while (tempException != null && tempException !== lastException) {
            for (stackFrame in tempException.stackTrace) {
                if (CrashFiles.isCrashFrame(stackFrame)) {
                    shouldStore = true
                    break@causes
                }
            }

            lastException = tempException
            tempException = tempException.cause
        }

        if (shouldStore) {
            ErrorLogger.log(e)
            CrashReport(e, CrashReport.CrashType.CrashReport).save()
        }

        // The exception is delegated even when nothing was stored, which keeps the default crash
        // behaviour. With a null handler, nothing further happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object CachedReportSender {
        val TAG: String = CrashReportHandler::class.java.canonicalName
        var instance: CrashReportHandler? = null

        fun sendCachedReports() {
            if (Utility.isCrashReportingDisabled()) return

            // A missing directory gives an empty array, so an empty JSON array is saved.
            val reports = (CrashFiles.getCrashDirectory()?.listFiles(CrashFileFilter(1)) ?: arrayOf())
                .map { CrashReport(it) }
                .filter { it.isValid() }
                .sortedWith(CrashComparator(2))

            // At most five reports are sent at once
            val reportJsonArray = JSONArray()
            // Example: with 8 valid reports, min gives 5, so indices 0 to 4 are sent.
            for (i in 0 until min(reports.size, 5)) {
                reportJsonArray.put(reports[i])
            }

            // Only the reports in the array go to the callback, which removes them once sent.
            CrashFiles.save(
                "crash_reports",
                reportJsonArray,
                ReportUploadCallback(reports.take(5))
            )
        }
    }

}
