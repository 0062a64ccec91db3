/*
 * Immutable snapshot of the picker: media type, search text, current screen, visible choices and
 * the filter that was picked, plus a list derived for display.
 */
package moe.galraria.aluminium.featuresexp.browse.picker.ui

import moe.galraria.aluminium.featuresexp.browse.media.domain.filters.MediaFilter
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionDivider
import moe.galraria.aluminium.featuresexp.exploremedia.model.FilterOptionUiModel
import moe.galraria.aluminium.type.MediaType

data class State(
        val mediaType: MediaType,
        val fieldText: String,
        val navigation: FilterNav,
        val choices: List<FilterOptionUiModel>,
        val choiceMade: MediaFilter?,
) {
    // choices grouped by group id, with a divider between consecutive groups
    val dividedChoices = choices.sortedBy { it.groupId }.groupBy { it.groupId }
            .values.let {
                list ->
                list.flatMapIndexed { index, list ->
                    if (index == 0) list else listOf(FilterOptionDivider) + list
                }
            }

    companion object
}
