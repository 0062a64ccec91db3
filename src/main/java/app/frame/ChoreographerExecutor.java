/*
 * Runs each submitted task at the next display frame by posting it to the choreographer as a
 * one-shot frame callback.
 */
package app.frame;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        super();
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A fresh wrapper per task means each runnable fires once.
        FrameRunnableCallback callback = new FrameRunnableCallback(runnable);
        this.choreographer.postFrameCallback(callback);
    }
}
