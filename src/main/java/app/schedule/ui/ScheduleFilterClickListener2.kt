/*
 * Handles clicks for the schedule screen: action 0 passes the toolbar's filter menu item to a
 * DispatchingLambda in mode 4, and any other action opens a popup anchored to the clicked view.
 * The popup's controller gets a summary of the selected favourite services, a callback and a
 * navigation action both bound to the popup, and link display rows checked from the view model's
 * current setting.
 */
package app.schedule.ui

import app.callbacks3.DispatchingLambda

import android.view.View
import app.media.roles.PageNavigationAction
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.schedule.data.LinkDisplay
import moe.galraria.aluminium.features.schedule.view.ScheduleActivity
import moe.galraria.aluminium.features.schedule.view.ScheduleFavoriteCallback
import moe.galraria.aluminium.features.schedule.view.StreamingMenuController
import moe.galraria.aluminium.ui.popup.Popup

class ScheduleFilterClickListener2(
    val activity: ScheduleActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Opens the filters menu anchored to the clicked view's toolbar item.
                DispatchingLambda(4, activity)(activity.binding.toolbar.menu.findItem(R.id.filter))
            }
            else -> {
                val popup = Popup(activity)
                val viewModel = activity.viewModel
                val application = viewModel.application
                // The entries of lensFlow are compared with service ids as strings, so favourites
                // from favoriteServicesFlow are matched by id.toString().
                val value = viewModel.lensFlow.value
                val value2 = viewModel.favoriteServicesFlow.value

                val size = value.size
                // With no selection the text is the none string; with one it is that service's
                // name, or empty if it is not among the favourites.
                val string = when (size) {
                    0 -> application.getString(R.string.schedule_faves_none)
                    1 -> {
                        val firstOrNull = value2.firstOrNull {
                            it.id.toString() == value.first()
                        }
                        firstOrNull?.name ?: ""
                    }
                    else -> {
                        val filtered = value2.filter { value.contains(it.id.toString()) }
                        val sorted = filtered.sortedBy { it.name }
                        val resources = application.resources
                        // Both the quantity and the second format argument are the count beyond
                        // the first name: selecting services named C, A and B gives first name A
                        // and count 2; if no selected id matches a favourite, the text is empty.
                        val i = sorted.size - 1
                        val array = arrayOfNulls<Any>(2)
                        array[0] = sorted.firstOrNull()?.name
                        array[1] = sorted.size - 1
                        if (sorted.isEmpty()) "" else resources.getQuantityString(
                            R.plurals.schedule_faves_selected,
                            i,
                            *array,
                        )
                    }
                }

                val callback = ScheduleFavoriteCallback(popup, activity, 0)
                val navigationAction = PageNavigationAction(popup, 9, activity)
                val controller = StreamingMenuController(
                    activity,
                    string,
                    callback,
                ) { navigationAction.invoke() }
                // Each row is checked only if it matches the current link display value, and
                // cleared otherwise.
                val value3 = activity.viewModel.linkDisplayFlow.value
                val linkDisplay = LinkDisplay.ShowAll
                controller.showAllRow.setChecked(value3 == linkDisplay)
                val linkDisplay2 = LinkDisplay.HideAll
                controller.hideAllRow.setChecked(value3 == linkDisplay2)
                val linkDisplay3 = LinkDisplay.ShowFavorite
                controller.showFavouriteRow.setChecked(value3 == linkDisplay3)
                val view2 = controller.popupView
                // The content is set before the popup is shown against the clicked view.
                popup.setContentView(view2)
                popup.showAnchored(view)
            }
        }
    }
}
