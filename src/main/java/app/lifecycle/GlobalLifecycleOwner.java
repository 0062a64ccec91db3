package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

/**
 * Lifecycle owner that always reports Coil's global lifecycle.
 */
public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        // Every call returns the same shared global lifecycle, whoever the caller.
        return GlobalLifecycle.INSTANCE;
    }
}
