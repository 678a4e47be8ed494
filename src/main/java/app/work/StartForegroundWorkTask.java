package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public final class StartForegroundWorkTask implements Runnable {
   public final SystemForegroundDispatcher dispatcher;
   public final WorkDatabase workDatabase;
   public final String workSpecId;

   public StartForegroundWorkTask(SystemForegroundDispatcher dispatcher, WorkDatabase workDatabase, String workSpecId) {
      this.dispatcher = dispatcher;
      this.workDatabase = workDatabase;
      this.workSpecId = workSpecId;
   }

   public final void run() {
      WorkSpecDao workSpecDao = this.workDatabase.workSpecDao();
      WorkSpec workSpec = workSpecDao.getWorkSpec(this.workSpecId);
      // Only work specs with constraints are tracked
      if (workSpec != null && workSpec.hasConstraints()) {
         // The map and the list change together while holding the lock, so no other thread locked
         // on it sees one updated without the other.
         synchronized (this.dispatcher.lock) {
            this.dispatcher.workSpecById.put(this.workSpecId, workSpec);
            this.dispatcher.trackedWorkSpecs.add(workSpec);
            // The constraints tracker receives the whole list each time, not just the newly added
            // spec.
            this.dispatcher.constraintsTracker.replace(this.dispatcher.trackedWorkSpecs);
         }
      }
   }
}
