/*
 * When run, cancels the notification with notificationId through the service's
 * notificationManager, so the cancel can be posted as a task.
 */
package app.work;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;

   public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
      this.service = service;
      this.notificationId = notificationId;
   }

   public final void run() {
      this.service.notificationManager.cancel(this.notificationId);
   }
}
