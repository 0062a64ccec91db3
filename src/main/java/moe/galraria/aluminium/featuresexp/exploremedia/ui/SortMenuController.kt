/*
 * Builds a popup menu of checkable rows: seven sort modes, a divider, then descending and
 * ascending order. A row click only forwards its sort mode, or true for descending and false for
 * ascending, to the matching callback. No row checks itself when clicked, so the caller has to
 * call setSelectedSort and set the checked state of the two order rows. The finished MenuPopupView
 * is exposed as popup for the caller to show.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import android.content.Context
import moe.galraria.aluminium.dev.convenience.programmatic.addChildViewNoCheck
import moe.galraria.aluminium.extensions.DPx
import moe.galraria.aluminium.features.schedule.view.menu.CheckableMenuRow
import moe.galraria.aluminium.features.schedule.view.menu.MenuDivider
import moe.galraria.aluminium.features.schedule.view.menu.MenuPopupView
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode

class SortMenuController(
    context: Context,
    val sortCallback: (MediaSortMode) -> Unit,
    val orderCallback: (Boolean) -> Unit
) {
    /**
     * Rows are kept as fields so callers can set their checked state after construction.
     */
    val titleRow: CheckableMenuRow
    val popularityRow: CheckableMenuRow
    val scoreRow: CheckableMenuRow
    val trendingRow: CheckableMenuRow
    val favouritesRow: CheckableMenuRow
    val dateAddedRow: CheckableMenuRow
    val releaseDateRow: CheckableMenuRow
    val descendingRow: CheckableMenuRow
    val ascendingRow: CheckableMenuRow

    /**
     * Assigned at the end of init, after all rows have been added to it.
     */
    val popup: MenuPopupView

    /**
     * Checks the single row that matches value and clears the other six; for example Score checks
     * scoreRow only. A mode that matches none of the seven leaves all sort rows unchecked.
     */
    fun setSelectedSort(value: MediaSortMode) {
        titleRow.isChecked = value == MediaSortMode.Title
        popularityRow.isChecked = value == MediaSortMode.Popularity
        scoreRow.isChecked = value == MediaSortMode.Score
        trendingRow.isChecked = value == MediaSortMode.Trending
        favouritesRow.isChecked = value == MediaSortMode.Favorites
        dateAddedRow.isChecked = value == MediaSortMode.DateAdded
        releaseDateRow.isChecked = value == MediaSortMode.ReleaseDate
    }

    init {
        val menuPopup = MenuPopupView(context, 200.DPx)
        // Rows are appended to this layout in order, so the order of the statements below is the
        // order on screen.
        val root = menuPopup.linearLayout
        titleRow = CheckableMenuRow(context).apply {
            label = "Title"
            setOnClickListener { sortCallback(MediaSortMode.Title) }
        }.also { root.addChildViewNoCheck(it) }

        popularityRow = CheckableMenuRow(context).apply {
            label = "Popularity"
            setOnClickListener { sortCallback(MediaSortMode.Popularity) }
        }.also { root.addView(it) }

        scoreRow = CheckableMenuRow(context).apply {
            label = "Score"
            setOnClickListener { sortCallback(MediaSortMode.Score) }
        }.also { root.addView(it) }

        trendingRow = CheckableMenuRow(context).apply {
            label = "Trending"
            setOnClickListener { sortCallback(MediaSortMode.Trending) }
        }.also { root.addView(it) }

        favouritesRow = CheckableMenuRow(context).apply {
            label = "Favourites"
            setOnClickListener { sortCallback(MediaSortMode.Favorites) }
        }.also { root.addView(it) }

        dateAddedRow = CheckableMenuRow(context).apply {
            label = "Date added"
            setOnClickListener { sortCallback(MediaSortMode.DateAdded) }
        }.also { root.addView(it) }

        releaseDateRow = CheckableMenuRow(context).apply {
            label = "Release date"
            setOnClickListener { sortCallback(MediaSortMode.ReleaseDate) }
        }.also { root.addView(it) }

        // The divider separates the sort-mode rows above from the order rows below.
        root.addView(MenuDivider(context))

        descendingRow = CheckableMenuRow(context).apply {
            label = "Descending"
            // true means descending; the ascending row below passes false.
            setOnClickListener { orderCallback(true) }
        }.also { root.addView(it) }

        ascendingRow = CheckableMenuRow(context).apply {
            label = "Ascending"
            setOnClickListener { orderCallback(false) }
        }.also { root.addView(it) }

        popup = menuPopup
    }
}
