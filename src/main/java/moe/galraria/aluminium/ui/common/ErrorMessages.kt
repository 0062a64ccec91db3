/*
 * Turns an ApiError into a ReadableError and shows one in a snackbar, either as a retry snackbar
 * or as a long one with a "Try again" action.
 */
package moe.galraria.aluminium.ui.common

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * The readable form of an error, as showApiError gives it.
 */
fun readableErrorMapper(context: Context, apiError: ApiError): ReadableError {
    var readable: ReadableError? = null
    showApiError(context, apiError) { readable = it }
    // Relies on showApiError invoking the callback before it returns; if it never does, readable
    // is still null here and !! throws, and if it runs twice the last value wins.
    return readable!!
}

fun ApiError.toReadableError(context: Context): ReadableError = readableErrorMapper(context, this)

/**
 * Shows error in a snackbar on view that stays until dismissed; its action runs retryAction.
 */
fun showActivityTryAgainSnackbar(activity: AppCompatActivity, view: View, error: ReadableError, retryAction: () -> Unit) {
    showTryAgainSnackbarOnView(view, error, retryAction)
}

/**
 * Shows error's short message in a snackbar on view, with a "Try again" action running action.
 */
fun AppCompatActivity.showAppSnackBarWithAction(view: View, error: ReadableError, action: () -> Unit) {
    Snackbar.make(view, error.shortMessage, Snackbar.LENGTH_LONG)
        .setAction("Try again") { action() }
        .show()
}
