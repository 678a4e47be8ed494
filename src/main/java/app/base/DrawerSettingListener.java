/*
 * Drawer listener tied to a MainActivity that, once a drawer finishes opening, records a Firebase
 * Analytics event and mirrors it to the error log; closing the drawer triggers nothing.
 */
package app.base;

/**
 * Only onDrawerOpened does work here: it logs "setting_view" with an empty bundle. onDrawerClosed
 * is left empty.
 */
public final class DrawerSettingListener extends androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener {
    @java.lang.Override
    public final void onDrawerClosed(android.view.View drawerView) {
    }

    @java.lang.Override
    public final void onDrawerOpened(android.view.View drawerView) {
        com.dalledor.leveltool.ruler.activity.MainActivity activity = this.activity;
        // A null activity passed to the constructor turns the open event into a no-op, since
        // FirebaseAnalytics.getInstance needs a context to work from.
        if (activity == null) {
            return;
        }
        android.os.Bundle params = new android.os.Bundle();
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("setting_view", params);
        android.util.Log.e("gfdggdfgdf", "logEvent: " + "setting_view");
    }

    public final com.dalledor.leveltool.ruler.activity.MainActivity activity;

    public DrawerSettingListener(com.dalledor.leveltool.ruler.activity.MainActivity activity) {
        this.activity = activity;
    }
}
