/*
 * Builds the view for a streaming-links menu: a header, three checkable rows that each pass a
 * LinkDisplay choice to clickHandler, a divider, and an edit row that calls streamingSettings
 * instead. Everything is created eagerly in the popupView initializer, so the controller is ready
 * to show once constructed.
 */
package moe.galraria.aluminium.features.schedule.view

import android.content.Context
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.convenience.programmatic.addChildView
import moe.galraria.aluminium.dev.convenience.programmatic.addChildViewNoCheck
import moe.galraria.aluminium.features.schedule.data.LinkDisplay
import moe.galraria.aluminium.features.schedule.view.menu.CheckableMenuRow
import moe.galraria.aluminium.features.schedule.view.menu.MenuDivider
import moe.galraria.aluminium.features.schedule.view.menu.MenuHeader
import moe.galraria.aluminium.features.schedule.view.menu.MenuPopupView
import moe.galraria.aluminium.features.schedule.view.menu.MenuRow
// Aliased so that the member Context.getDrawable does not shadow it
import moe.galraria.convenience.getDrawable as getDrawableCompat

class StreamingMenuController(
    context: Context,
    explanation: String,
    val clickHandler: (LinkDisplay) -> Unit,
    val streamingSettings: () -> Unit
) {
    /**
     * These rows are assigned inside the popupView initializer rather than here. Kotlin accepts
     * that because apply runs its block exactly once, and the fields let other code reach the rows
     * after construction.
     */
    val showAllRow: CheckableMenuRow
    val hideAllRow: CheckableMenuRow
    val showFavouriteRow: CheckableMenuRow

    val popupView: MenuPopupView = MenuPopupView(context).apply {
        val container = linearLayout

        MenuHeader(context).let {
            it.text = "Streaming links"
            container.addChildView(it)
        }

        showAllRow = CheckableMenuRow(context).apply {
            label = "Show all"
            setOnClickListener { clickHandler(LinkDisplay.ShowAll) }
            container.addView(this)
        }

        hideAllRow = CheckableMenuRow(context).apply {
            label = "Hide all"
            setOnClickListener { clickHandler(LinkDisplay.HideAll) }
            container.addView(this)
        }

        showFavouriteRow = CheckableMenuRow(context).apply {
            label = "Show favourite"
            // Only this row carries a description, taken from the explanation passed to the
            // constructor.
            description = explanation
            setOnClickListener { clickHandler(LinkDisplay.ShowFavorite) }
            container.addView(this)
        }

        // Separates the display choices above from the editing action below.
        container.addView(MenuDivider(context))

        MenuRow(context).let {
            it.label = "Edit favourites"
            it.labelIcon = context.getDrawableCompat(R.drawable.ic_edit_24)
            it.setOnClickListener { streamingSettings() }
            container.addChildViewNoCheck(it)
        }
    }
}
