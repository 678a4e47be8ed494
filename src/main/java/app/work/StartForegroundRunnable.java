/*
 * When run, promotes SystemForegroundService to the foreground with the given notification.
 */
package app.work;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;
   public final Notification notification;
   /**
    * Bit flags for the foreground service type, read only on API 29 and up.
    */
   public final int foregroundServiceType;

   public StartForegroundRunnable(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
      this.foregroundServiceType = foregroundServiceType;
   }

   public final void run() {
      // The three-argument startForeground with a service type exists from API 29 (Q); older
      // versions use the two-argument form and ignore foregroundServiceType.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         this.service.startForeground(this.notificationId, this.notification, this.foregroundServiceType);
      } else {
         this.service.startForeground(this.notificationId, this.notification);
      }
   }
}
