package app.base;

/**
 * Only d() does work here: it logs "setting_view" with an empty bundle. c() is left empty.
 */
public final class DrawerSettingListener extends androidx.drawerlayout.widget.DrawerLayout.f_2 {
    @java.lang.Override
    public final void c() {
    }

    @java.lang.Override
    public final void d() {
        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        // With no activity, nothing is logged.
        if (activity == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.a(params, "setting_view");
        android.util.Log.e("gfdggdfgdf", "logEvent: " + "setting_view");
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public DrawerSettingListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
