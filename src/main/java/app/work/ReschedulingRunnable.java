/*
 * Clears one unit of work from every given scheduler and then runs the WorkManager scheduling pass
 * over the same list. Pending work is then handed to the schedulers again, using the configuration
 * and database given at construction.
 */
package app.work;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.Iterator;
import java.util.List;

public final class ReschedulingRunnable implements Runnable {
    public final Configuration configuration;
    /**
     * Shared with the schedule call below, so the same schedulers are cleared and then filled
     * again.
     */
    public final List<Scheduler> schedulers;
    public final WorkDatabase workDatabase;
    public final WorkGenerationalId workGenerationalId;

    public ReschedulingRunnable(List<Scheduler> list, WorkGenerationalId workGenerationalId, Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = list;
        this.workGenerationalId = workGenerationalId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<Scheduler> list = this.schedulers;
        // Cancels first, so each scheduler drops its entry for this spec id before the schedule
        // pass runs.
        Iterator<Scheduler> it = list.iterator();
        while (it.hasNext()) {
            ((Scheduler) it.next()).cancel(this.workGenerationalId.getWorkSpecId());
        }
        // Reads pending work from the database and gives it to the schedulers, including this id
        // again if it is still eligible.
        Schedulers.schedule(this.configuration, this.workDatabase, list);
    }
}
