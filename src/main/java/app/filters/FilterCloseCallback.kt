/*
 * A single-method interface, so Kotlin and Java callers can pass a lambda for the chip close
 * action.
 */
package app.filters

import moe.galraria.aluminium.featuresexp.browse.media.ui.filters.FilterChipItem

/**
 * Called when the close icon of a filter chip is tapped, with the chip's item.
 */
fun interface FilterCloseCallback {
    fun onClose(item: FilterChipItem)
}
