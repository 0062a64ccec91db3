/*
 * Handles toolbar menu clicks for the browse activity. Sort opens an anchored popup built by
 * SortMenuController, with its checked rows set from the view model. View opens a display-options
 * popup, or toggles the view style directly when there is no anchor view. The listener returns
 * true for every item, unrecognized ones included, so it consumes all clicks.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.ui

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.browse.media.ui.menu.DisplayMenuController
import moe.galraria.aluminium.ui.popup.Popup

class ToolbarMenuClickListener(private val activity: BrowseMediaActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort -> {
                // The item's own view serves as the anchor for the popup.
                val view = activity.findViewById<View>(item.itemId)
                val popup = Popup(activity)
                val popupView =
                        SortMenuController(
                                activity,
                                activity::onSortChangedClicked,
                                activity::onOrderChangedClicked
                        )
                // The rows never check themselves, so their state has to be set from the view
                // model before the menu is shown.
                popupView.setSelectedSort(activity.viewModel.sortMode.value)
                // The order rows are set only here; unlike the sort rows, they are not updated
                // while the menu is open.
                popupView.descendingRow.isChecked = activity.viewModel.descending.value
                popupView.ascendingRow.isChecked = !activity.viewModel.descending.value
                val popupContents = popupView.popup.apply {
                    // Keep the rows in sync while the menu is shown
                    doOnAttach { attachedView ->
                        val job = activity.lifecycleScope.launch {
                            activity.viewModel.sortMode.collect { popupView.setSelectedSort(it) }
                        }
                        // Cancelling on detach ends the collection when the popup closes. Without
                        // it, the job would keep running for as long as the activity lifecycle.
                        attachedView.doOnDetach { job.cancel() }
                    }
                }
                popup.contentView = popupContents
                popup.showAnchored(view)
            }

            R.id.action_view -> {
                val view = activity.findViewById<View>(item.itemId)
                when (view) {
                    // If no view with the item's id is found, there is nothing to anchor a popup
                    // to, so the style is toggled directly.
                    null -> activity.viewModel.toggleViewStyle()
                    else -> {
                        val popup = Popup(activity).apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            contentView = DisplayMenuController(activity, activity.viewModel).root
                        }
                        popup.showAnchored(view)
                    }
                }
            }
        }
        return true
    }
}
