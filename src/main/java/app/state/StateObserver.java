/*
 * Bridges LiveData into Compose: each value delivered to onChanged is written into the wrapped
 * MutableState, which its readers observe.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public final MutableState state;

    public StateObserver(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.state.setValue(obj);
    }
}
