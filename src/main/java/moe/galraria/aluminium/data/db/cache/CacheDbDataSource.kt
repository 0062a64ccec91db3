package moe.galraria.aluminium.data.db.cache

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView

/**
 * The local cache of the viewer's list entries and their media. InMemoryViewerEntryReader casts it
 * to CacheDbDataSourceImpl, so other implementations throw there.
 */
interface CacheDbDataSource {
    /** Suspends until both entries and media are cached; throws when timeout passes first. */
    suspend fun awaitNonEmpty(timeout: Duration)

    suspend fun clearAllEntries()

    suspend fun clearEntry(entryId: Int)

    /** Every cached entry whose media is cached too. */
    fun getAll(): Flow<List<MediaAndEntryView>>

    /** The cached media with this id and its entry, if any; null when the media is not cached. */
    fun getEntry(mediaId: Int): Flow<MediaOptionalEntryView?>

    suspend fun putAll(data: List<MediaOptionalEntryView>)

    suspend fun putEntry(data: EntryView, mediaId: Int)
}
