/*
 * Immutable state for one filter option row, pairing the FilterOption with its display name,
 * optional group, icon resource and tint, choice type and flags.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.model

import moe.galraria.aluminium.featuresexp.browse.picker.ui.format.Color
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.FilterOption
import moe.galraria.aluminium.featuresexp.exploremedia.data.choices.GroupChoice

/**
 * As a data class it compares all nine properties, so copy() with one flag changed gives an
 * unequal state.
 */
data class FilterOptionUiModel(
    val option: FilterOption,
    val drawableRes: Int?,
    val filterName: String,
    val filterGroup: String?,
    val choiceType: GroupChoice,
    val isIncluded: Boolean?,
    val isSearchResult: Boolean,
    val groupId: Int = 0,
    val drawableTint: Color? = null,
) : FilterOptionUiElement
