/*
 * Implements a one-argument function whose meaning depends on kind, with target and value cast to
 * the types that branch expects, so a wrong type throws ClassCastException. Kind 0 closes the
 * popup target and hands the chosen LinkDisplay to the activity's view model. Other kinds show a
 * snackbar on the root view with the error and a retry that refreshes the view model.
 */
package moe.galraria.aluminium.features.schedule.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.features.schedule.data.LinkDisplay
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView
import moe.galraria.aluminium.ui.popup.Popup

// Shared callback: kind 0 applies a picked link display, any other kind reports a loading error
class ScheduleFavoriteCallback(
    val target: Any,
    val activity: ScheduleActivity,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> { // First
                val window: Popup = target as Popup
                val display: LinkDisplay = value as LinkDisplay

                window.dismiss()
                val viewModel = activity.viewModel
                // The update runs in viewModelScope, so it outlives the dismissed popup and is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.setLinkDisplay(display) }
            }

            else -> { // Second
                val schedule: List<*> = target as List<*>
                val value: ReadableError = value as ReadableError

                if (schedule.isEmpty()) {
                    showTryAgainSnackbarOnView(activity.binding.root, value) { activity.viewModel.refresh() }
                } else {
                    val root = activity.binding.root
                    showTryAgainSnackbarOnView(root, value) { activity.viewModel.refresh() }
                }
            }
        }
    }
}
