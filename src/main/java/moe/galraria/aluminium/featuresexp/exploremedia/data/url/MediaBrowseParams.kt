/*
 * Holds a browse request as an immutable value: a media type, a sort mode, empty search text and
 * filters by default, and descending order.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.type.MediaType

public data class MediaBrowseParams(
    val type: MediaType,
    val search: String = "",
    val sort: MediaSortMode,
    val sortIsDescending: Boolean = true,
    val filters: List<MediaFilter> = listOf(),
)
