/*
 * Wraps a Runnable as a frame callback so that it runs when the frame fires; the frame timestamp
 * is ignored.
 */
package app.frame;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
