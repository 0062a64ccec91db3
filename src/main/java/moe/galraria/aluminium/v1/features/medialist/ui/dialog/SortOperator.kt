/*
 * Pairs an entry comparator with a direction for the sort sheet and converts between SortOrder and
 * the descending flag: DESC maps to true and ASC to false, so either conversion reverses the
 * other.
 */
package moe.galraria.aluminium.v1.features.medialist.ui.dialog

import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView

enum class SortOrder {
    ASC,
    DESC
}

/**
 * An entry order and its direction, as the sort sheet picks them.
 */
data class SortOperator(
    val comparator: Comparator<MediaAndEntryView>,
    val descending: Boolean,
)

fun SortOperator.toSortOrder(): SortOrder = if (descending) SortOrder.DESC else SortOrder.ASC

fun Comparator<MediaAndEntryView>.toSortOperator(order: SortOrder): SortOperator =
    SortOperator(this, order == SortOrder.DESC)
