/*
 * Reacts to lifecycle events for one of two targets chosen by kind. Kind 0 lets a
 * SavedStateRegistry save state only between start and stop, and any other kind cancels pending
 * input on an activity's window when it stops. The file-level suppression lets the code reach
 * isAllowingSavingState, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.observers

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/** Lifecycle observer whose behaviour is selected by [kind]; [target] is the object it acts on. */
class LifecycleEventHandler(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val listener = target as SavedStateRegistry
                // Saving is allowed only between ON_START and ON_STOP. Other events leave the flag
                // as it is.
                if (event == Lifecycle.Event.ON_START) {
                    listener.isAllowingSavingState = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    listener.isAllowingSavingState = false
                }
            }
            else -> {
                val activity = target as ComponentActivity
                if (event == Lifecycle.Event.ON_STOP) {
                    // peekDecorView returns null until the decor view exists, so an activity
                    // stopped before that point has nothing to cancel.
                    activity.window?.peekDecorView()?.cancelPendingInputEvents()
                }
            }
        }
    }
}
