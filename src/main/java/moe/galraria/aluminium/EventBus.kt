package moe.galraria.aluminium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * Collects values not matching [stopIf] while [owner] is started and cancels the
 * collection job after each delivered value.
 */
fun <T> Flow<T>.collectAndCancelOnTwitter(owner : LifecycleOwner, stopIf : (T) -> Boolean, onEvent : (T) -> Unit) {
    var job : Job? = null
    // The job is assigned only after launch returns. Cancelling it also ends repeatOnLifecycle, so
    // collection does not resume on the next STARTED.
    job =
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main.immediate) {
                    // Values matching stopIf are skipped and do not end collection.
                    filterNot { stopIf(it) }
                        .collect {
                            onEvent(it)
                            this@launch.cancel()
                        }
                }
            }
        }
}

/**
 * Collects the values of [flow] that pass [filter] while [owner] is started, on the main thread,
 * handing each to [onEvent].
 */
fun <T> collectWhileStarted(flow : Flow<T>, owner : LifecycleOwner, filter : (T) -> Boolean, onEvent : (T) -> Any?) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                flow.filter { filter(it) }.collect { onEvent(it) }
            }
        }
    }
}

fun removeMessage(id : Long) {
    // update retries its lambda on contention. Every message with the id is removed, and an
    // unknown id leaves the list unchanged.
    AluminiumApp.instance.apply { messages.update { it.filterNot { it.id == id } } }
}

fun addMessage(message : String) {
    AluminiumApp.instance.apply {
        messages.update {
            // The new message goes to the end of the list, with its id taken from a random UUID's
            // upper 64 bits.
            it +
                    AluminiumApp.UserMessage(UUID.randomUUID().mostSignificantBits, message)
        }
    }
}
