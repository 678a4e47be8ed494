/*
 * Click handler that opens the guide dialog over MainActivity instead of leaving it. It binds the
 * dialog's image, five text views and next button into MainActivity fields, then renders the
 * current guide page through updateGuidePage. Paging is handed to GuideDoneClickListener, which
 * raises guidePage and re-renders on each click until it dismisses the dialog. Dismissal goes to
 * MainDialogDismissListener, and the click is logged as home_old_guide_click.
 */
package app.base;

public final class HomeOldGuideClickListener implements android.view.View.OnClickListener {
    @java.lang.Override
    public final void onClick(android.view.View view) {
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(com.dalledor.leveltool.ruler.R.layout.dialog_guide);
        // A transparent window background lets only the layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Full width, with height fitted to the content.
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.guidePageImage = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.iv_guide_1);
        activity.guideText1 = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_content_1);
        activity.guideText2 = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_content_2);
        activity.guideText3 = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_content_3);
        activity.guideText4 = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_content_4);
        activity.guideText5 = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_content_5);
        activity.nextButtonText = dialog.findViewById(com.dalledor.leveltool.ruler.R.id.tv_done_guide);
        // Runs after the field assignments so the first render can use this dialog's views;
        // guidePage is not reset here, so the page shown is whatever value MainActivity currently
        // holds.
        activity.updateGuidePage();
        activity.nextButtonText.setOnClickListener(new app.base.GuideDoneClickListener(activity, dialog));
        dialog.setOnDismissListener(new app.base.MainDialogDismissListener(activity));
        dialog.show();

        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("home_old_guide_click", params);
        android.util.Log.e("gfdggdfgdf", "logEvent: " + "home_old_guide_click");
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public HomeOldGuideClickListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
