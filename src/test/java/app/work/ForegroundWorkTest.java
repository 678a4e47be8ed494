/*
 * Robolectric tests of the work runnables that act on a foreground service and its dispatcher.
 * StartForegroundRunnable must put the service in the foreground with the given id, notification
 * and service type and leave the notification posted under that id, while
 * CancelNotificationRunnable removes only its own id. StartForegroundWorkTask looks an id up in
 * the WorkDatabase and hands the spec to the dispatcher's tracking only when the spec exists and
 * was built with true.
 */
package app.work;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class ForegroundWorkTest {
    @Test
    public void startsInForegroundThenCancelsNotification() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification n = new Notification.Builder(service, "work").setContentTitle("Working").build();
        new StartForegroundRunnable(service, 7, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC).run();
        assertSame(n, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
        // The notification must also be findable in the service's notificationManager under id 7.
        assertSame(n, shadowOf(service.notificationManager).getNotification(7));

        // A second notification under id 8 shows that the cancel affects id 7 alone.
        service.notificationManager.notify(8, n);
        new CancelNotificationRunnable(service, 7).run();
        assertNull(shadowOf(service.notificationManager).getNotification(7));
        assertNotNull(shadowOf(service.notificationManager).getNotification(8));
    }

    @Test
    public void tracksOnlyKnownSpecsWithConstraints() {
        // b is built with false, and the unknown id has no spec in the database, so neither may be
        // tracked.
        WorkSpec a = new WorkSpec("a", true), b = new WorkSpec("b", false), c = new WorkSpec("c", true);
        WorkDatabase db = new WorkDatabase(new WorkSpecDao_Impl(List.of(a, b, c)));
        SystemForegroundDispatcher dispatcher = new SystemForegroundDispatcher();
        for (String id : new String[]{"a", "b", "unknown", "c"}) {
            new StartForegroundWorkTask(dispatcher, db, id).run();
        }
        // Comparing as lists also checks order: a is tracked before c, the order the ids were run,
        // in all three places.
        assertEquals(List.of("a", "c"), List.copyOf(dispatcher.workSpecById.keySet()));
        assertEquals(List.of(a, c), List.copyOf(dispatcher.trackedWorkSpecs));
        assertEquals(List.of(a, c), dispatcher.constraintsTracker.workSpecs);
    }
}
