/*
 * Fills a lazy row of filter chips for the media list filter sheet, with one item per option in
 * the category that kind selects. Every item composes a FilterChipItemContent with the same
 * selection state, fragment and view, so all chips in the row read and write one shared state. The
 * format and status lists depend on the view model's media type at the time the row is built.
 */
package filter.chips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.filter.dialog.FilterChipItemContent
import moe.galraria.aluminium.api.ext.AniListApiExt
import moe.galraria.aluminium.api.ext.MediaFormatExt
import moe.galraria.aluminium.api.ext.MediaStatusExt
import moe.galraria.aluminium.api.media.OriginCountry
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.type.MediaStatus

// kind: 0 = format chips, 1 = status chips, otherwise origin country chips; each row's selection
// is held in state
class ChipRowSelectionHandler(
    private val fragment: FilterMediaListSheetFragment,
    private val state: MutableState<*>,
    private val view: ComposeView,
    private val kind: Int
) : (LazyListScope) -> Unit {

    /**
     * The country row: kind is fixed at 2.
     */
    constructor(
        state: MutableState<*>,
        fragment: FilterMediaListSheetFragment,
        view: ComposeView
    ) : this(fragment, state, view, 2)

    /**
     * Kind 2 from the secondary constructor lands in the else branch.
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Anime gets the anime formats, any other type every format.
                val formats = AniListApiExt.selectByMediaType(
                    fragment.viewModel.mediaType, MediaFormatExt.animeFormats(), MediaFormatExt.allFormats()
                )
                for (format in formats) {
                    // currentComposer and changed flags of 0 supply what the content function
                    // expects, inside the item's own composable scope.
                    scope.item { FilterChipItemContent(format, state, fragment, view, 6).invoke(this, currentComposer, 0) }
                }
            }
            1 -> {
                // This selects like the formats row: the four listed statuses for anime, every
                // status otherwise.
                val statuses = AniListApiExt.selectByMediaType(
                    fragment.viewModel.mediaType,
                    listOf(MediaStatus.FINISHED, MediaStatus.RELEASING, MediaStatus.NOT_YET_RELEASED, MediaStatus.CANCELLED),
                    MediaStatusExt.getAllStatuses()
                )
                for (status in statuses) {
                    scope.item { FilterChipItemContent(status, state, fragment, view, 5).invoke(this, currentComposer, 0) }
                }
            }
            else -> {
                // Countries ignore the media type and offer every OriginCountry entry in
                // declaration order.
                for (country in OriginCountry.entries) {
                    scope.item { FilterChipItemContent(country, state, fragment, view).invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}
