package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao

/**
 * This declares no queries, yet CacheDB still exposes it through characterDao().
 */
@Dao
interface CharacterDao {
}
