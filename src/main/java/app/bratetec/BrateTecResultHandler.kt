/*
 * Turns an untyped result into a screen action picked by the action code: 0 opens the Staff's
 * person page, other codes report a ReadableError; a value of another type makes the cast throw.
 */
package app.bratetec

import moe.galraria.aluminium.api.staff.Staff
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity
import moe.galraria.aluminium.featuresexp.page_person.PersonPageActivity
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

class BrateTecResultHandler(
    private val activity: BrateTecActivity,
    private val action: Int
) : (Any?) -> Unit {

    // 0: open the staff page, else: show the error with a retry
    override fun invoke(value: Any?) {
        when (action) {
            0 -> { PersonPageActivity.intentForStaff(value as Staff).startFromContext(activity)
            }
            else -> {
                val error = value as ReadableError
                // With no items loaded the error is shown with a retry; otherwise a snackbar
                // reports it and the loaded items stay visible.
                if(activity.viewModel.pagedData.items.isEmpty()) {
                    with(activity) { activity.showErrorWithRetry(error) { BrateTecLambda(activity, 3).invoke() } }
                } else {
                    showTryAgainSnackbarOnView(activity.binding.root, error) { BrateTecLambda(activity, 4).invoke() }
                }
            }
        }
    }
}
