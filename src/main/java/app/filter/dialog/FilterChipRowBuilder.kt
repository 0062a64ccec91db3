/*
 * Fills a lazy list with one filter chip per choice: formats or statuses narrowed by the view
 * model's media type, or every origin country. Each choice gets its own lazy item composing a
 * FilterChipItemContent bound to the same filters, fragment and compose view, so all chips share
 * one filter state.
 */
package app.filter.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.aluminium.v1.features.medialist.domain.MediaListFilters
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

// mediaType: 0 = format chips, 1 = status chips, otherwise origin country chips
public class FilterChipRowBuilder(
    public val fragment: FilterMediaListSheet4Fragment,
    public val filters: MediaListFilters,
    public val composeView: ComposeView,
    public val mediaType: Int
) : (LazyListScope) -> Unit {

    /**
     * Leaves mediaType as 2, so a builder made this way always lists origin countries.
     */
    public constructor(
        filters: MediaListFilters,
        fragment: FilterMediaListSheet4Fragment,
        composeView: ComposeView
    ) : this(fragment, filters, composeView, 2)

    public override fun invoke(scope: LazyListScope): Unit {
        when (mediaType) {
            0 -> {
                val type = fragment.viewModel.mediaType
                val formats = MediaFormatExt.animeFormats()
                val all = MediaFormatExt.allFormats()
                // Both the anime subset and the full list are passed; the helper's result alone
                // decides which formats get chips.
                val available = AniListApiExt.selectByMediaType(
                    type, formats, all
                )
                val items = available
                for (format in items) {
                    // The kind code passed to FilterChipItemContent is 1 for formats, 2 for
                    // statuses and 0 for countries, which differs from this class's own mediaType
                    // codes, so the two must not be mixed up.
                    scope.item { FilterChipItemContent(filters, format, fragment, composeView, 1).invoke(this, currentComposer, 0) }
                }
            }
            1 -> {
                val type = fragment.viewModel.mediaType
                // These four statuses go in a fixed order alongside every status from
                // getAllStatuses.
                val statuses = listOf(
                    MediaStatus.FINISHED,
                    MediaStatus.RELEASING,
                    MediaStatus.NOT_YET_RELEASED,
                    MediaStatus.CANCELLED
                )
                val all = MediaStatusExt.getAllStatuses()
                val available = AniListApiExt.selectByMediaType(
                    type, statuses, all
                )
                val items = available
                for (status in items) {
                    scope.item { FilterChipItemContent(filters, status, fragment, composeView, 2).invoke(this, currentComposer, 0) }
                }
            }
            else -> {
                // Countries come in enum declaration order and are not narrowed by media type.
                val items = OriginCountry.entries
                for (country in items) {
                    scope.item { FilterChipItemContent(filters, country, fragment, composeView, 0).invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}
