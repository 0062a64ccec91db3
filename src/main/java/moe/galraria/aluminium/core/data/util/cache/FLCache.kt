/*
 * Wraps an Android LruCache and publishes each store, overwrite, removal and eviction as a
 * CacheWrite on a shared flow. set emits writes itself, and the cache's entryRemoved hook emits
 * entries that leave without a replacement, both from coroutines launched on the app's process
 * scope.
 */
package moe.galraria.aluminium.core.data.util.cache

import android.util.LruCache
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import moe.galraria.aluminium.AluminiumApp

open class FLCache<K : Any, V : Any>(size: Int) : FlowCache<K, V> {
    /**
     * With no replay, only collectors already subscribed see a write; up to 10000 pending writes
     * can queue before emit waits on slow collectors.
     */
    private val writes = MutableSharedFlow<CacheWrite<K, V>>(
        extraBufferCapacity = 5000 * 2
    )
    val updates: SharedFlow<CacheWrite<K, V>> = writes.asSharedFlow()

    internal val cache: LruCache<K, V>

    init {
        // Every entry counts as one unit towards the cache size.
        val sizer: (K, V) -> Int = { _, _ -> 1 }

        cache = object : LruCache<K, V>(size) {
            override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                // A non-null newValue means put replaced the entry, which set already reports as
                // Overwrite, so only removals and evictions are emitted here.
                if (newValue == null) {
                    AluminiumApp.processScope.launch {
                        val type = when {
                            evicted -> CacheWrite.Type.Evict
                            else -> CacheWrite.Type.Remove
                        }
                        writes.emit(CacheWrite(key, null, type))
                    }
                }
            }

            override fun sizeOf(key: K, value: V): Int {
                return sizer(key, value)
            }
        }
    }


    /**
     * A null value removes the key, which entryRemoved then reports as Remove.
     */
    operator fun set(key: K, value: V?) {
        if (value == null) {
            cache.remove(key)
            return
        }
        val old = cache.put(key, value)
        AluminiumApp.processScope.launch {
            val type = when (old) {
                null -> CacheWrite.Type.FirstWrite
                else -> CacheWrite.Type.Overwrite
            }
            writes.emit(CacheWrite(key, value, type))
        }
    }


    operator fun get(key: K): V? {
        return cache[key]
    }
}
