/*
 * Holds the explore screen's loaded media, page number, loading flag, nullable API error, view
 * style and item prefs in one immutable value.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui

import moe.galraria.aluminium.GetMediaPageQuery
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.MediaItemPrefs
import moe.galraria.aluminium.featuresexp.browse.media.ui.list.ViewStyle
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

data class ExploreUiState(
    val result: List<GetMediaPageQuery.Medium>,
    val page: Int,
    val isLoading: Boolean,
    val error: ApiError?,
    val style: ViewStyle,
    val prefs: MediaItemPrefs,
) {
    /**
     * Left empty so extensions can be declared on it.
     */
    companion object
}
