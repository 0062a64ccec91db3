/*
 * Turns an FLCache's update stream into flows of the whole map or of one key's value, each
 * starting with the current state.
 */
package moe.galraria.aluminium.core.data.util.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalStdlibApi::class)
fun <K : Any, V : Any> FLCache<K, V>.flow(): Flow<Map<K, V>> = flow {
    // Keeps a private copy updated from each write and emits a fresh copy every time, so
    // collectors never hold the mutable map.
    val map = cache.snapshot() as LinkedHashMap<K, V>
    emit(LinkedHashMap(map))

    updates.collect {
        if (it.value == null) {
            map.remove(it.key)
        } else {
            map[it.key] = it.value
        }

        emit(LinkedHashMap(map))
    }
}

@OptIn(ExperimentalStdlibApi::class)
fun <K : Any, V : Any> FLCache<K, V>.flowOf(
    key: K
): Flow<V?> = flow {
    emit(this@flowOf[key])

    updates
        .filter { it.key == key }
        .collect { emit(it.value) }
}

fun <K : Any, V : Any> FLCache<K, V>.mapFlow(): Flow<Map<K, V>> = flow()

fun <K : Any, V : Any> FLCache<K, V>.valueFlow(key: K): Flow<V?> = flowOf(key)
