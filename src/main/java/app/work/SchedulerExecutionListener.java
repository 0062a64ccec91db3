/*
 * Execution listener that, after each finished unit of work, queues a ReschedulingRunnable on the
 * serial executor. This clears that work from the schedulers and schedules pending work again,
 * away from the thread that reported the result.
 */
package app.work;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.List;
import java.util.concurrent.Executor;

public final class SchedulerExecutionListener implements ExecutionListener {
    public final Configuration configuration;
    /**
     * A serial executor, so reschedule passes run one at a time in the order executions were
     * reported.
     */
    public final Executor executor;
    public final List<Scheduler> schedulers;
    public final WorkDatabase workDatabase;

    public SchedulerExecutionListener(SerialExecutorImpl executor, List<Scheduler> list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean z) {
        // The success flag is not read; finished and failed work both lead to the same reschedule.
        this.executor.execute(new ReschedulingRunnable(this.schedulers, workGenerationalId, this.configuration, this.workDatabase));
    }
}
