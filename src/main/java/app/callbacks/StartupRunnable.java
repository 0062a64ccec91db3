package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import moe.galraria.aluminium.ui.common.Aniloupe;

/**
 * No-op callbacks; each variant only touches its owner class.
 */
public final class StartupRunnable implements Runnable {
    public final int kind;

    public StartupRunnable(int kind) {
        this.kind = kind;
    }
    @Override
    public final void run() {
        // Only kind 0 reads the receiver field; every other value, negative or large, takes the
        // Aniloupe branch.
        switch (this.kind) {
            case (0): {
                // AlarmManagerSchedulerBroadcastReceiver's own completion callback, which is empty.
                break;
            }
            default: {
                Aniloupe.Companion companion = Aniloupe.Companion;
                break;
            }
        }
    }
}
