package app.jobs.scheduler;

import androidx.work.impl.utils.IdGenerator;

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
        // maxId itself is still handed out. With maxId 100, an id of 101 or -1 becomes 0, and 1 is
        // stored as the next id.
        return this.idGenerator.nextJobSchedulerIdWithRange(0, this.maxId);
    }
}
