package moe.galraria.aluminium.v1.features.medialist.ui

import moe.galraria.aluminium.core.data.api.medialist.MediaListSectionGroup
import moe.galraria.aluminium.core.data.api.medialist.MediaListView
import moe.galraria.aluminium.service.repository.Known
import moe.galraria.aluminium.type.MediaType

/**
 * A loaded media list: its sections in display order and the owner's list options.
 */
data class UiMediaList(
    val type: Known<MediaType>,
    val collection: List<MediaListSectionGroup>,
    val listOptions: MediaListView.Options,
)
