/*
 * Caches media and their list entries in a Room database and exposes them as flows of view
 * objects. Writes run on the IO dispatcher. Before inserting, putAll and putEntry read the entry
 * already stored for the same media and keep whichever has the later updatedAt. putAll holds the
 * shared semaphore while it checks and inserts. Reads map entities back to views, and
 * awaitNonEmpty lets callers suspend until both tables have rows.
 */
package moe.galraria.aluminium.data.db.cache

import android.util.Log
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlin.time.measureTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.data.db.cache.room.CacheDB
import moe.galraria.aluminium.data.db.cache.room.EntryEntity
import moe.galraria.aluminium.data.db.cache.room.MediaEntity
import moe.galraria.aluminium.data.db.cache.room.MediaOptionalEntryEntity
import moe.galraria.aluminium.semaphore
import moe.galraria.aluminium.v1.util.currentTimeSeconds

class CacheDbDataSourceImpl(private val db: CacheDB) : CacheDbDataSource {
    private val timeSource = TimeSource.Monotonic

    override suspend fun awaitNonEmpty(timeout: Duration) {
        // Waits until both the entry and the media tables contain rows
        val elapsed = timeSource.measureTime {
            withTimeout(timeout) {
                // combine emits only after each filtered count flow has produced a positive value,
                // and first() then stops collecting. If that takes longer than timeout,
                // withTimeout throws TimeoutCancellationException.
                combine(
                    db.entryDao().observeEntryCount().filter { it > 0 },
                    db.entryDao().observeMediaCount().filter { it > 0 },
                    ::Pair
                ).first()
            }
        }.inWholeMilliseconds
    }

    override suspend fun clearAllEntries() {
        withContext(Dispatchers.IO) {
            // withContext waits for its child coroutines, so the caller still resumes only after
            // the clear has finished.
            launch {
                db.entryDao().clearAllEntries()
            }
        }
    }

    override suspend fun clearEntry(entryId: Int) {
        withContext(Dispatchers.IO) {
            db.entryDao().clearEntry(entryId)
        }
    }

    override fun getAll(): Flow<List<MediaAndEntryView>> {
        return db.entryDao().observeEntries().map { entriesList ->
            entriesList.mapNotNull {
                // Rows whose media relation is null are dropped, so an entry without cached media
                // never appears in the list.
                it.media?.let(MediaView::fromEntity)
                    ?.let { media -> MediaAndEntryView(media, EntryView.fromEntity(it.entry)) }
            }
        }
    }

    override suspend fun putAll(data: List<MediaOptionalEntryView>) {
        withContext(Dispatchers.IO) {
            Log.d("cache", "putAll called (at ${currentTimeSeconds()})")

            // Items are keyed by media, so when two items carry equal media only the last one's
            // entry survives. Each entry is built with its media's mediaId.
            val entryMediaMap: Map<MediaEntity, EntryEntity?> = data.associate {
                Pair(it.media, it.entry)
            }.mapKeys { (mediaView, _) ->
                MediaEntity.fromView(mediaView)
            }.mapValues { (mediaEntity, entryView) ->
                entryView?.let { EntryEntity.fromView(it, mediaEntity.mediaId) }
            }

            // Released in finally, so a failing lookup or insert cannot leave the semaphore held.
            semaphore.acquire()
            try {

            // Entries older than the cached ones are skipped
            val (updatedEntries, skippedEntries) = entryMediaMap.values
                .filterNotNull()
                .map {
                    // Each lookup runs as its own child of the withContext scope, so the reads
                    // proceed concurrently and awaitAll waits for all of them.
                    async {
                        val cachedEntry = db.entryDao().observeEntries(it.belongsTo).first().firstOrNull()?.entry
                        // A missing updatedAt counts as 0, and a tie keeps the incoming entry. For
                        // example, cached 100 and incoming 100 is written, while cached 200 and
                        // incoming 150 becomes null.
                        if (cachedEntry == null || (cachedEntry.updatedAt ?: 0) <= (it.updatedAt ?: 0)) {
                            it
                        } else {
                            null
                        }
                    }
                }
                .awaitAll()
                .partition { it != null }

            // The first partition list holds only non-null items; filterNotNull narrows the type
            // for the vararg insert.
            db.entryDao().insertEntries(*updatedEntries.filterNotNull().toTypedArray())
            Log.d("cache", "Cached ${updatedEntries.size} entries, ${skippedEntries.size} skipped.")

            val entryMediaEntries = entryMediaMap.keys.toTypedArray()
            // All media are written, including those whose entry was skipped above.
            db.entryDao().insertMedia(*entryMediaEntries)
            Log.d("cache", "Cached ${entryMediaMap.size} media.")

            } finally {
                semaphore.release()
            }
        }
    }

    override suspend fun putEntry(data: EntryView, mediaId: Int) {
        withContext(Dispatchers.IO) {
            val cachedEntry = db.entryDao().observeEntries(mediaId).first().firstOrNull()?.entry
            // Unlike putAll, a tie here keeps the cached row. Cached 100 and incoming 100 is
            // skipped.
            if (cachedEntry != null && (cachedEntry.updatedAt ?: 0) >= (data.updatedAt ?: 0)) {
                return@withContext Log.d("cache", "Skipped caching 1 entry because a newer entry is already in a database")
            }
            db.entryDao().insertEntries(
                EntryEntity.fromView(data, mediaId)
            ).also {
                Log.d("cache", "Cached 1 entry.")
            }
        }
    }

    override fun getEntry(mediaId: Int): Flow<MediaOptionalEntryView?> =
        db.entryDao().observeMediaWithEntry(mediaId).mapEntry()

    /**
     * A null entity stays null, and an absent entry becomes a view with entry set to null.
     */
    private fun Flow<MediaOptionalEntryEntity?>.mapEntry(): Flow<MediaOptionalEntryView?> {
        return map { entity ->
            entity?.run {
                MediaOptionalEntryView(
                    media = MediaView.fromEntity(media),
                    entry = entry?.let(EntryView::fromEntity),
                )
            }
        }
    }
}
