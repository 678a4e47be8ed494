package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import s2.p_2;
import s2.q;
import s2.r_2;

public final class StartForegroundWorkTask implements Runnable {
   public final a_2 dispatcher;
   public final WorkDatabase workDatabase;
   public final String workSpecId;

   public StartForegroundWorkTask(a_2 dispatcher, WorkDatabase workDatabase, String workSpecId) {
      this.dispatcher = dispatcher;
      this.workDatabase = workDatabase;
      this.workSpecId = workSpecId;
   }

   public final void run() {
      q workSpecDao = this.workDatabase.n();
      String workSpecId = this.workSpecId;
      p_2 workSpec = ((r_2) workSpecDao).i(workSpecId);
      // Only work specs with constraints are tracked
      if (workSpec != null && workSpec.b()) {
         // The map and the list change together while holding f, so no other thread locked on f
         // sees one updated without the other.
         synchronized (this.dispatcher.f) {
            this.dispatcher.i.put(this.workSpecId, workSpec);
            this.dispatcher.j.add(workSpec);
            a_2 dispatcher = this.dispatcher;
            // k receives the whole list each time, not just the newly added spec.
            dispatcher.k.b(dispatcher.j);
         }
      }
   }
}
