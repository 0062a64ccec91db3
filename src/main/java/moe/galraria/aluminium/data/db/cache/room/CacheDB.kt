/*
 * Declares the cache database at schema version 5 over five entity tables, exposing four DAOs;
 * MediaEntity has no DAO accessor here.
 */
package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 5,
    entities = [MediaEntity::class, EntryEntity::class, StudioEntity::class,
        StaffEntity::class, CharacterEntity::class],
)
abstract class CacheDB : RoomDatabase() {
    abstract fun entryDao(): EntryDao
    abstract fun studioDao(): StudioDao
    abstract fun staffDao(): StaffDao
    abstract fun characterDao(): CharacterDao
}
