/*
 * Answers id lookups at once from two in-memory snapshots that stay up to date in the given scope:
 * the cached entries with their media, and all cached media. A lookup prefers the entry-bearing
 * result and falls back to the media alone.
 */
package moe.galraria.aluminium.data.db.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.data.repository.ContentCacheRepositoryImpl
import moe.galraria.aluminium.v1wip.EagerKVReader

// warning: this is not efficient but whatever
class InMemoryViewerEntryReader(
    source: CacheDbDataSource,
    scope: CoroutineScope,
    repository: ContentCacheRepository,
) : EagerKVReader<Int, MediaOptionalEntryView> {

    /**
     * Collection starts at once, and the value is an empty list until the first emission, so reads
     * made before then return null.
     */
    val entries: StateFlow<List<MediaAndEntryView>> = (source as CacheDbDataSourceImpl)
        .getAll()
        .stateIn(scope, SharingStarted.Eagerly, listOf())

    val allMedia: StateFlow<List<MediaView>> = (repository as ContentCacheRepositoryImpl)
        .getMedia()
        .onEach { it.size }
        .stateIn(scope, SharingStarted.Eagerly, listOf())

    /**
     * Scans both lists in order. For example, if id 5 is in entries, the result has its media and
     * entry; if it is only in allMedia, the entry is null; if it is in neither, the result is
     * null.
     */
    override fun read(id: Int): MediaOptionalEntryView? {
        return entries.value.firstOrNull { it.media.id == id }?.let {
            MediaOptionalEntryView(it.media, it.entry)
        } ?: allMedia.value.firstOrNull { it.id == id }?.let {
            MediaOptionalEntryView(it, null)
        }
    }

}
