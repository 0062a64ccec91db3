package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.medialist.EntryView
import moe.galraria.aluminium.core.data.api.medialist.GetEntryData
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType

/**
 * The viewer's list entries. Both calls update the local entry cache on success.
 */
interface MediaListRepository {
    suspend fun getMediaList(userId: Int, type: MediaType): Response<MediaListView>

    /** The viewer's entry for the media, with the list settings the entry editor needs. */
    suspend fun getEntry(mediaId: Int): Response<GetEntryData>

    /** Sends only the fields of update that differ from initial. */
    suspend fun saveEntry(mediaId: Int, initial: EntryView?, update: EntryView): Response<EntryView>

    suspend fun setEntryStatus(mediaId: Int, status: MediaListStatus): Response<EntryView>

    /** id is the list entry's id. */
    suspend fun deleteEntry(id: Int): Response<Unit>
}
