/*
 * Describes one change to a cache entry, so whoever listens can tell what happened to which key.
 */
package moe.galraria.aluminium.core.data.util.cache

/**
 * One change of an FLCache entry; value is null when the entry was removed or evicted.
 */
data class CacheWrite<out K, out V>(val key: K, val value: V?, val type: Type) {
    /**
     * Only FirstWrite and Overwrite come with a value; for Evict and Remove the value is null. K
     * and V are declared out, so a CacheWrite<String, Int> fits where a CacheWrite<Any, Any> is
     * expected.
     */
    enum class Type {
        /** The key had no value before. */
        FirstWrite,

        /** An existing value was replaced. */
        Overwrite,

        /** The cache dropped the entry to stay within its size. */
        Evict,

        /** The entry was removed on request. */
        Remove,
    }
}
