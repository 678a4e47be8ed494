package app.base;

/**
 * Each click moves the guide on one page. The dialog closes once the page passes the last one,
 * lastGuidePage.
 */
public final class GuideDoneClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        int lastGuidePage = 2;
        activity.guidePage++;
        // Runs before the check, so it is also called with the first page past lastGuidePage (3).
        activity.updateGuidePage();
        if (activity.guidePage > lastGuidePage) {
            dialog.dismiss();
        }
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;
    public final android.app.Dialog dialog;

    public GuideDoneClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
