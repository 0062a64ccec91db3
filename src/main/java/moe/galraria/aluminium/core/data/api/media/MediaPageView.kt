/*
 * Holds all the data one media page shows: the detailed entry, the raw query result, its
 * characters, staff, related media and forum threads.
 */
package moe.galraria.aluminium.core.data.api.media

import moe.galraria.aluminium.GetMediaQuery
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.type.MediaRelation

data class MediaPageView(
    val media: MediaViewDetailed,
    val raw: GetMediaQuery.Data,
    val characters: List<CharacterConnection.Media>,
    val staff: List<StaffConnection.Media>,
    val relations: List<Connection<MediaView, MediaRelation?>>,
    val threads: List<Thread>
)
