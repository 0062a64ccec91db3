/*
 * Keeps the latest value of a DataStore in memory: a coroutine launched in the given scope
 * collects the data flow, stores each value, completes a deferred on the first one, and passes
 * every value to the listed collectors.
 */
package moe.galraria.aluminium.core.data.util.datastore

import androidx.datastore.core.DataStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AsyncDsImpl<T>(
    private val store: DataStore<T>,
    scope: CoroutineScope,
) {
    /**
     * Completed by the first emission, letting snapshot wait until data exists.
     */
    private val ready = CompletableDeferred<T>()
    private val cachedSnapshot = AtomicReference<T?>(null)
    private val collectors = mutableListOf<FlowCollector<T>>()

    init {
        scope.launch {
            store.data.collect {
                cachedSnapshot.set(it)
                if (!ready.isCompleted)
                    ready.complete(it)
                for (collector in collectors) {
                    collector.emit(it)
                }
            }
        }
    }

    // Blocks until the first value arrives when nothing is cached yet.
    val snapshot get() = cachedSnapshot.get() ?: runBlocking { ready.await() }
}
