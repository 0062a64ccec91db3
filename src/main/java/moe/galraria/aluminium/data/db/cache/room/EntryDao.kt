package moe.galraria.aluminium.data.db.cache.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.type.MediaType

/**
 * The cached list entries and their media. Inserts replace rows with the same key; the observe
 * functions emit again whenever their tables change.
 */
@Dao
interface EntryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedia(vararg entity: MediaEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntries(vararg entity: EntryEntity)

    /** The entries of one media, each with its media row. */
    @Query("SELECT * FROM EntryEntity WHERE belongsTo = :mediaId")
    fun observeEntries(mediaId: Int): Flow<List<EntryWithMedia>>

    /** The media with this id and its entry, if any; null when the media is not cached. */
    @Transaction
    @Query("SELECT * FROM MediaEntity WHERE mediaId = :mediaId")
    fun observeMediaWithEntry(mediaId: Int): Flow<MediaOptionalEntryEntity?>

    /** Every entry, with its media row when that is cached. */
    @Transaction
    @Query("SELECT * FROM EntryEntity")
    fun observeEntries(): Flow<List<MediaAndEntryEntity>>

    /** The entries whose media row is not cached yet. */
    @Query("SELECT * FROM EntryEntity WHERE belongsTo NOT IN (SELECT mediaId FROM MediaEntity)")
    fun flowMedia(): Flow<List<EntryEntity>>

    @Query("SELECT COUNT(*) FROM EntryEntity")
    fun observeEntryCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM MediaEntity")
    fun observeMediaCount(): Flow<Int>

    @Query("SELECT * FROM MediaEntity")
    fun observeAll(): Flow<List<MediaEntity>>

    @Query("SELECT * FROM MediaEntity WHERE type = :type AND mediaId IN (:ids)")
    fun observeByIds(type: MediaType, ids: Collection<Int>): Flow<List<MediaEntity>>

    @Query("DELETE FROM EntryEntity")
    suspend fun clearAllEntries()

    @Query("DELETE FROM EntryEntity WHERE entryId = :entryId")
    suspend fun clearEntry(entryId: Int)
}
