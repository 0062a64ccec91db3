package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Cached staff; an insert replaces the row with the same id.
 */
@Dao
interface StaffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg staff: StaffEntity)

    @Query("SELECT * FROM StaffEntity WHERE id IN (:ids)")
    fun observeByIds(ids: Collection<Int>): Flow<List<StaffEntity>>
}
