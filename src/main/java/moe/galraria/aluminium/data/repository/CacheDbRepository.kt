package moe.galraria.aluminium.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView
import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView
import moe.galraria.aluminium.core.data.api.medialist.EntryView

interface CacheDbRepository {
    /**
     * Loading while the cache loads, Success once it holds the viewer's lists, Failure otherwise
     * (IdleCacheException before the first load).
     */
    val state: StateFlow<Response<Nothing?>>

    fun clearEntry(entryId: Int)

    /** The cached media and entry, passed through only while the cache state is Success. */
    fun getEntryWrappedInState(entryId: Int): Flow<Response<MediaOptionalEntryView?>>

    fun observeEntry(mediaId: Int): Flow<Response<MediaOptionalEntryView?>> = getEntryWrappedInState(mediaId)

    fun putEntry(entryView: EntryView, entryId: Int)

    /** Every cached entry with its media. */
    fun getAll(): Flow<List<MediaAndEntryView>>

    fun loadCache(refresh: Boolean)

    /** Reloads the whole cache from the server. */
    fun invalidate() = invalidate(this)

    companion object {
        fun invalidate(repository: CacheDbRepository) {
            // The cast throws ClassCastException for any other CacheDbRepository implementation.
            with(repository as CacheDbRepositoryImpl) {
                loadCache(refresh = true)
            }
        }
    }
}
