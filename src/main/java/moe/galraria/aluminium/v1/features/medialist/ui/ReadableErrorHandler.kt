/*
 * Shows a load failure as a snackbar on the activity's coordinator layout; because the class is a
 * (ReadableError) -> Unit, an instance can be passed wherever such a function is expected.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import app.medialist.MediaListLoadAction
import moe.galraria.aluminium.ui.common.ReadableError
import moe.galraria.aluminium.ui.common.showTryAgainSnackbarOnView

/**
 * Shows a failed load of the media list as a snackbar whose action loads it again.
 */
internal class ReadableErrorHandler(
    private val activity: MediaList4Activity
) : (ReadableError) -> Unit {
    override fun invoke(error: ReadableError) {
        showTryAgainSnackbarOnView(activity.binding.coordinatorLayout, error, MediaListLoadAction(1, activity))
    }
}
