/*
 * Pairs a comparator for ordering entries with an optional subject selector.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui

import moe.galraria.aluminium.core.data.api.medialist.MediaAndEntryView

data class SortMode(
    val comparator: Comparator<MediaAndEntryView>,
    val subject: ((MediaAndEntryView) -> Any?)?
)
