package app.jobs.scheduler;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import java.util.concurrent.Callable;

/**
 * Returns the next job scheduler id as an Integer, kept within 0..maxId inclusive.
 */
public final class NextSchedulerIdCallable implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;

    public NextSchedulerIdCallable(IdGenerator idGenerator, int maxId) {
        this.idGenerator = idGenerator;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.idGenerator.workDatabase;
        int nextId = IdGeneratorKt.nextId(workDatabase, "next_job_scheduler_id");
        // maxId itself is still handed out. With maxId 100, an id of 101 or -1 becomes 0.
        if (nextId < 0 || nextId > this.maxId) {
            // Out of range: store 1 as the next id and hand out 0
            PreferenceDao dao = workDatabase.x();
            Preference preference = new Preference("next_job_scheduler_id", (long) 1);
            ((PreferenceDao_Impl) dao).insertPreference(preference);
            nextId = 0;
        }
        return nextId;
    }
}
