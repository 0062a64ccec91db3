/*
 * Wraps one two-argument function so it can serve both as a fragment result listener and as the
 * handle that unregisters a snapshot apply observer. Results are forwarded to the function as key
 * and bundle, and dispose removes that same function from the snapshot system's observer list.
 */
package app.lifecycle.adapters;

import android.os.Bundle;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.fragment.app.FragmentResultListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverRegistration implements FragmentResultListener, ObserverHandle {
    public final Function2 function;

    public SnapshotObserverRegistration(Function2 function2) {
        this.function = function2;
    }

    // Removes the observer from the snapshot observer list under the snapshot lock.
    @Override
    public void dispose() {
        Function2 function2 = this.function;
        Object obj = SnapshotKt.getLock();
        synchronized (obj) {
            try {
                // The static list is replaced by a new list with one occurrence of the function
                // removed (Kotlin's minus drops only the first match), so code still holding the
                // old list sees no change. The read and the write both happen under the same lock,
                // so no other locked update can slip between them.
                java.lang.reflect.Field applyObservers = SnapshotKt.class.getDeclaredField("applyObservers");
                applyObservers.setAccessible(true);
                applyObservers.set(null, CollectionsKt.minus((Iterable) applyObservers.get(null), function2));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        this.function.invoke(str, bundle);
    }
}
