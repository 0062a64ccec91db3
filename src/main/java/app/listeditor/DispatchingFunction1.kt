/*
 * Handles callbacks for ListEditorActivity, choosing the handling by branch. Branch 0 and every
 * branch other than 1 take a Response and map its Loading, Success and Failure states onto the
 * activity's UI, while branch 1 takes the reordered list and stores it in the view model. Loading
 * locks the UI and both outcomes unlock it, so each Loading is expected to be followed by a
 * Success or a Failure. A Failure shows a snack bar whose action is a ListEditorLaunchAction built
 * around the same activity.
 */
package app.listeditor

import android.util.Log
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.dev.convenience.showSnackBar
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorActivity
import moe.galraria.aluminium.featuresexp.listeditor.ListEditorLaunchAction
import moe.galraria.aluminium.featuresexp.listeditor.MediaListUiModel
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showAppSnackBarWithAction
import moe.galraria.aluminium.ui.common.toReadableError

/**
 * Callbacks of [ListEditorActivity], picked by [branch].
 */
class DispatchingFunction1(val activity: ListEditorActivity, val branch: Int): Function1<Any?, Any?> {
    /**
     * The argument is cast to the type its branch expects, so a value of another type throws
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(response: Any?): Any {
        when (branch) {
            0 -> {
                response as Response<*>
                when (response) {
                    is Response.Loading -> {
                        activity.lockUi()
                    }

                    is Response.Success<*> -> {
                        activity.unlockUi()
                        // The save button is turned back on in both the success path and the
                        // failure path, but never in the Loading path.
                        activity.binding.saveButton.isEnabled = true
                        activity.showSnackBar(
                            activity.binding.root,
                            activity.getString(moe.galraria.aluminium.R.string.ListEditor_SaveSnackbar_Success)
                        )
                        activity.adapter.refresh()
                        activity.reloadItems()
                    }

                    is Response.Failure -> {
                        activity.unlockUi()
                        activity.binding.saveButton.isEnabled = true
                        val error: ReadableError =
                            response.error.toReadableError(activity)
                        // On failure, the snack bar action is a ListEditorLaunchAction with action 1.
                        // The other failure path uses branch 0.
                        activity.showAppSnackBarWithAction(
                            activity.binding.root,
                            error,
                            ListEditorLaunchAction(activity, 1)
                        )
                    }
                }
            }

            1 -> {
                response as List<*>
                Log.d("CustomListEditorActivity", "onOrderChanged")
                // Copying the list and then applying filterIsInstance leaves the view model with
                // only MediaListUiModel elements, in their new order. Any other element is dropped
                // without notice.
                val reordered = response.toMutableList()
                activity.viewModel.lists = reordered.filterIsInstance<MediaListUiModel>()
            }

            else -> {
                response as Response<*>
                when (response) {
                    Response.Loading -> {
                        activity.lockUi()
                    }

                    is Response.Success<*> -> {
                        activity.unlockUi()
                        activity.reloadItems()
                        // Unlike branch 0, a success here reloads the items without refreshing the
                        // adapter and shows the floating action button again. The failure path
                        // leaves the save button as it is.
                        activity.binding.fab.show()
                    }

                    is Response.Failure -> {
                        activity.unlockUi()

                        val error: ReadableError =
                            response.error.toReadableError(activity)
                        activity.showAppSnackBarWithAction(
                            activity.binding.root,
                            error,
                            ListEditorLaunchAction(activity, 0)
                        )
                    }
                }
            }
        }

        return Unit
    }
}
