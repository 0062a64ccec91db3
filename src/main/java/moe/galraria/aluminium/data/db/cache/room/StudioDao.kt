package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Cached studios; an insert replaces the row with the same id.
 */
@Dao
interface StudioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg studio: StudioEntity)

    @Query("SELECT * FROM StudioEntity WHERE id IN (:ids)")
    fun observeStudios(ids: Collection<Int>): Flow<List<StudioEntity>>
}
