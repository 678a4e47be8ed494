package app.work;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.foreground.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import s2.p_2;
import s2.r_2;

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
        assertSame(n, shadowOf(service.g).getNotification(7));

        service.g.notify(8, n);
        new CancelNotificationRunnable(service, 7).run();
        assertNull(shadowOf(service.g).getNotification(7));
        assertNotNull(shadowOf(service.g).getNotification(8));
    }

    @Test
    public void tracksOnlyKnownSpecsWithConstraints() {
        p_2 a = new p_2("a", true), b = new p_2("b", false), c = new p_2("c", true);
        WorkDatabase db = new WorkDatabase(new r_2(List.of(a, b, c)));
        a_2 dispatcher = new a_2();
        for (String id : new String[]{"a", "b", "unknown", "c"}) {
            new StartForegroundWorkTask(dispatcher, db, id).run();
        }
        assertEquals(List.of("a", "c"), List.copyOf(dispatcher.i.keySet()));
        assertEquals(List.of(a, c), List.copyOf(dispatcher.j));
        assertEquals(List.of(a, c), dispatcher.k.workSpecs);
    }
}
