package app.threading;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The mode is fixed at construction; only 0 runs on the caller's thread.
 */
public final class TaskExecutor implements Executor {
    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Mode 0 runs the task inline; any other mode hands it to the arch task executor.
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                // Every non-zero mode, negative included, takes this branch, and the executor is
                // looked up again on each call.
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
        }
    }
}
