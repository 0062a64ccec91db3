/*
 * Passes snackbar messages between activities through one process-wide shared flow, timestamping
 * each so that collectors can drop stale ones.
 */
package moe.galraria.aluminium.v1.core.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.milliseconds

object CrossActivityEvents {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * replay = 1 lets a collector that starts after the emit still receive the latest message, and
     * the 4 extra slots let tryEmit succeed while slow collectors lag.
     */
    private val events = MutableSharedFlow<Message<SnackbarString>>(
        replay = 1,
        extraBufferCapacity = 4,
    )

    fun emit(string: SnackbarString) {
        val event = Message(
            postedAt = Clock.System.now(),
            value = string
        )

        // tryEmit fails only when the buffer is full of undelivered events. The fallback suspends
        // in the background scope until there is room, so the event still arrives, possibly past
        // the 300 ms window.
        if (!events.tryEmit(event)) {
            scope.launch {
                events.emit(event)
            }
        }
    }

    // Only events posted less than 300 ms ago are delivered
    fun asFlow(): Flow<SnackbarString> = events.mapNotNull { event ->
        event
            .takeIf { (Clock.System.now() - it.postedAt) < 300.milliseconds }
            ?.value
    }
}
