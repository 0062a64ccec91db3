package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.GetMediaQuery

/**
 * raw keeps the whole query response next to the lists taken from it.
 */
data class MediaPageView(
    val media: MediaViewDetailed,
    val raw: GetMediaQuery.Data,
    val characters: ArrayList<SchemeMediaCharacter>,
    val staff: ArrayList<StaffConnection.Media>,
    val relations: ArrayList<SchemeMediaRelation>,
    val threads: ArrayList<SchemeMediaDiscussionThread>
)
