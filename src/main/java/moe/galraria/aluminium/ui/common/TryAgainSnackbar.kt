/*
 * Shows an indefinite snackbar with a ReadableError's short message, either anchored through a
 * HasSnackbarAnchor host in a CoordinatorLayout or on a plain view, with the retry action attached
 * via ActionDispatcher.
 */
package moe.galraria.aluminium.ui.common

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.stepper.ActionDispatcher

import com.google.android.material.snackbar.Snackbar

import moe.galraria.aluminium.dev.convenience.HasSnackbarAnchor
import moe.galraria.aluminium.dev.convenience.makeAnchoredSnackbar
import moe.galraria.aluminium.dev.convenience.makeSnackbar

fun showTryAgainSnackbar(
    host: HasSnackbarAnchor,
    layout: CoordinatorLayout,
    error: ReadableError,
    retryAction: () -> Unit
) {
    with(host) {
        // LENGTH_INDEFINITE keeps the message up until dismissed, so the retry action stays
        // reachable.
        layout.makeAnchoredSnackbar(error.shortMessage, Snackbar.LENGTH_INDEFINITE) {
            ActionDispatcher(0, retryAction).invoke(this)
        }
    }
}

fun showTryAgainSnackbarOnView(
    view: View,
    error: ReadableError,
    retryAction: () -> Unit
) {
    makeSnackbar(Pair(view, null), error.shortMessage, Snackbar.LENGTH_INDEFINITE, {
        ActionDispatcher(0, retryAction).invoke(this)
    })
}
