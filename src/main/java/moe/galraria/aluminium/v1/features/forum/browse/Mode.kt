/*
 * Picks what the forum screen lists: the three-section overview, or one feed narrowed to a
 * category that defaults to All.
 */
package moe.galraria.aluminium.v1.features.forum.browse

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed

sealed interface Mode {
    data object Overview : Mode
    data class Browse(
        val feed : Feed,
        val category: Category = Category.All,
    ) : Mode

    companion object
}
