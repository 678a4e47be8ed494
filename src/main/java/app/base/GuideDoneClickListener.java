package app.base;

/**
 * Each click moves the guide on one page. The dialog closes once the page count passes
 * GUIDE_COUNT.
 */
public final class GuideDoneClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        int GUIDE_COUNT = 2;
        activity.guidePage++;
        // Runs before the check, so it is also called with the first page past GUIDE_COUNT (3).
        activity.updateGuidePage();
        if (activity.guidePage > GUIDE_COUNT) {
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
