package app.crash;

import java.util.List;

import instrument.CrashFiles;
import reports.CrashReport;

/**
 * Told when a batch of crash reports has been sent; removes the files of the reports it was given,
 * so they are not sent again.
 */
public final class ReportUploadCallback implements CrashFiles.Callback {
    private final List<CrashReport> reports;

    public ReportUploadCallback(List<CrashReport> reports) {
        this.reports = reports;
    }

    @Override
    public void onSaved() {
        for (CrashReport report : reports) {
            report.delete();
        }
    }
}
