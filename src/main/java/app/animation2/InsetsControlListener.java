/*
 * Writes into an AtomicBoolean supplied by the caller, so other code holding the same instance can
 * read it. On each report the flag becomes whether bit 8 is set in the controllable-types mask,
 * which overwrites any earlier value.
 */
package app.animation2;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsControlListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public InsetsControlListener(AtomicBoolean atomicBoolean) {
        this.imeControllable = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        this.imeControllable.set((types & 8) != 0);
    }
}
