package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao

/**
 * Declares no queries; its implementation holds only an insert adapter.
 */
@Dao
interface StudioDao
