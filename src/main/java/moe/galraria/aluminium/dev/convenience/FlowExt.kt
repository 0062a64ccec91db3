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
    started: SharingStarted = SharingStarted.WhileSubscribed()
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

/**
 * Same as [collectOn]: collects while owner is at least STARTED, on the main thread.
 */
fun <T> Flow<T>.collectOnWith(
    owner: LifecycleOwner,
    collector: FlowCollector<T>
) = collectOn(owner, collector)

/**
 * Collects [flow] while this owner is at least STARTED, on the main thread.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) =
    flow.collectOn(this) { action(it) }

/**
 * Emits (previous, current), the same as [zipWithLast]: previous is null on the first emission.
 */
fun <T> Flow<T>.pairWithPrevious(): Flow<Pair<T?, T>> = zipWithLast()

/**
 * Shared eagerly in viewModelScope, so value is current even while nobody collects.
 */
context(model: ViewModel)
fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
    stateIn(model.viewModelScope, SharingStarted.Eagerly, initialValue)

context(model: ViewModel)
fun <T> stateInViewModel(flow: Flow<T>, initialValue: T): StateFlow<T> = flow.stateIn(initialValue)
