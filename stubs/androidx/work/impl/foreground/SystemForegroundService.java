// Stand-in for WorkManager's SystemForegroundService: the real work-runtime keeps its members
// package-private and under other names. A plain Service whose NotificationManager g is taken
// from the system when the service is created.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    /** The system's notification manager, set in onCreate. */
    public NotificationManager g;

    @Override
    public void onCreate() {
        super.onCreate();
        g = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
