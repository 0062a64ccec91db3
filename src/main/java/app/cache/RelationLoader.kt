/*
 * Binds a DAO and a connection into a one-argument function, so a batch loader can be passed on as
 * a value. invoke hands the given id-keyed map to the matching DAO loader and returns nothing.
 */
package app.cache

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import moe.galraria.aluminium.data.db.cache.room.EntryDao_Impl
import moe.galraria.aluminium.data.db.cache.room.EntryEntity
import moe.galraria.aluminium.data.db.cache.room.MediaEntity

// Kind 0 fills the map with entries, any other kind with media.
class RelationLoader(
    @JvmField val dao: EntryDao_Impl,
    @JvmField val connection: SQLiteConnection,
    @JvmField val kind: Int
) : Function1<LongSparseArray<*>, Unit> {
    /**
     * The cast is unchecked because of erasure, so a map holding other value types is not caught
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(_map: LongSparseArray<*>): Unit {
        when (kind) {
            0 -> {
                val `map`: LongSparseArray<EntryEntity?> = _map as LongSparseArray<EntryEntity?>
                dao.loadEntryEntities(connection, `map`)
            }
            else -> {
                val `map`: LongSparseArray<MediaEntity?> = _map as LongSparseArray<MediaEntity?>
                dao.loadMediaEntities(connection, `map`)
            }
        }
    }
}
