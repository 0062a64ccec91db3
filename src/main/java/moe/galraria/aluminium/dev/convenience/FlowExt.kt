package moe.galraria.aluminium.dev.convenience

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Emitted values are discarded, so this only runs the flow's upstream side effects.
 */
inline fun <T> Flow<T>.collectOn(owner: LifecycleOwner) {
    collectOn(owner) { }
}

/**
 * Collection restarts each time owner reaches STARTED and is cancelled when it drops below.
 */
fun <T> Flow<T>.collectOn(
    owner: LifecycleOwner,
    collector: FlowCollector<T>
) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The collector runs on the main thread, with no redispatch when it is already there.
            withContext(Dispatchers.Main.immediate) { collect(collector) }
        }
    }
}

/**
 * Convenience method for flow in ViewModel.
 */
context(model: ViewModel)
fun <T> Flow<T>.stateInWhileSubscribed(
    initialValue: T,
    started: SharingStarted = SharingStarted.b
): StateFlow<T> {
    // The StateFlow is shared in viewModelScope, so it lives until the ViewModel is cleared.
    return stateIn(model.viewModelScope, started, initialValue)
}

/**
 * Emits (previous, current). For 1, 2, 3 it gives (null, 1), (1, 2), (2, 3).
 */
fun <T> Flow<T>.zipWithLast(): Flow<Pair<T?, T>> {
    return runningFold<T, Pair<T?, T>?>(null) { acc, item -> Pair(acc?.second, item) }
        .filterNotNull()
}
