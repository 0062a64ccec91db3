package moe.galraria.aluminium.features.settings.core

import androidx.lifecycle.MutableLiveData
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.ui.common.showActivityTryAgainSnackbar
import moe.galraria.aluminium.ui.common.toReadableError

/**
 * Observes [data] with the activity as lifecycle owner. A failed response shows its error in a
 * snackbar whose "Try again" action calls [retry].
 */
context(activity: GenericSettingsActivity)
/**
 * Other values are not passed on: the screen reads the states of its view model itself.
 */
fun <T> observe(data: MutableLiveData<T>, retry: () -> Unit) {
    data.observe(activity) {
        if (it is Response.Failure) {
            showActivityTryAgainSnackbar(activity, activity.binding.root, it.error.toReadableError(activity), retry)
        }
    }
}
