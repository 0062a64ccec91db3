/*
 * Keeps a preference whose value lives on a server, mirrored in Compose state for the UI. setValue
 * changes only the local copies, while attemptPostToServer sends a change through the subclass's
 * postNewValueToServer and stores whatever value comes back, with isSynced false while the call
 * runs. remoteState builds the RemoteStateImpl variant by erasing T to Any?.
 */
package moe.galraria.aluminium.app.preferences.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import moe.galraria.aluminium.app.wrapper.Response

abstract class RemotePreferenceState<T>(val initial: T) {
    val valueState: MutableState<T> = mutableStateOf(initial)
    val isSynced: MutableState<Boolean> = mutableStateOf(true)
    var currentValue: T = initial
        private set

    fun setValue(newValue: T) {
        if(currentValue != newValue) {
            currentValue = newValue
        }

        if(valueState.value != newValue) {
            valueState.value = newValue
        }
    }

    suspend fun attemptPostToServer(newValue: T) {
        // This compares against currentValue, not valueState, so calling setValue(5) and then
        // attemptPostToServer(5) posts nothing.
        if(currentValue == newValue)
            return

        isSynced.value = false
        val result = postNewValueToServer(currentValue, newValue)
        if(result != valueState.value) {
            valueState.value = result
        }

        currentValue = result

        isSynced.value = true
    }

    protected abstract suspend fun postNewValueToServer(fallback: T, newValue: T): T
}

/**
 * A remote preference whose new values are posted through [post]. Every response goes to
 * [responseHandler]; a failed one leaves the value as it was.
 */
@Suppress("UNCHECKED_CAST")
fun <T> remoteState(
    initial: T,
    post: suspend (T) -> Response<T>,
    responseHandler: (Response<*>) -> Unit,
): RemotePreferenceState<T> =
    RemoteStateImpl(initial, post as suspend (Any?) -> Response<Any?>, responseHandler) as RemotePreferenceState<T>
