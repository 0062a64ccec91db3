package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.type.MediaListStatus

/**
 * The viewer's list entries. Both calls update the local entry cache on success.
 */
interface MediaListRepository {
    suspend fun setEntryStatus(mediaId: Int, status: MediaListStatus): Response<EntryView>

    /** id is the list entry's id. */
    suspend fun deleteEntry(id: Int): Response<Unit>
}
