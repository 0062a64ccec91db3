package moe.galraria.aluminium.v1wip

/**
 * Reads values by key without suspending, from data already held in memory.
 */
interface EagerKVReader<K, V> {
    /**
     * Null when nothing is held for [id].
     */
    fun read(id: K): V?
}
