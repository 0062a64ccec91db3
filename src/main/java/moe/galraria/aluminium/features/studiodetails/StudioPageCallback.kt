/*
 * Routes one incoming value by the kind integer. Kind 0 casts it to a MediaSort, updates the
 * filter label and asks the view model to reload with that sort. Any other kind casts it to a
 * ReadableError and shows it, either full-screen with retry or as a snackbar.
 */
package moe.galraria.aluminium.features.studiodetails

import app.studio.StudioPageAction
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity.Companion.toSortLabel
import moe.galraria.aluminium.type.MediaSort
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class StudioPageCallback(
    private val activity: StudioPageActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val newSort = it as MediaSort
                activity.filtersItem.sortLabel = toSortLabel(newSort, activity)
                activity.viewModel.setSortFilterAndRefreshPage(newSort)
            }
            else -> {
                val readableError = it as ReadableError
                // With no works loaded yet, nothing would stay on screen, so the error fills the
                // page. Otherwise a snackbar keeps the loaded list visible.
                if (activity.viewModel.pagedWorks.items.isEmpty()) {
                    with(activity) {
                        activity.showErrorWithRetry(readableError) { StudioPageAction(activity, 3).invoke() }
                    }
                } else {
                    showTryAgainSnackbarOnView(activity.binding.root, readableError) {
                        StudioPageAction(activity, 4).invoke()
                    }
                }
            }
        }
    }
}
