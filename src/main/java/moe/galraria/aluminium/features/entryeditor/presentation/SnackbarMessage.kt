/*
 * Carries a message for a Snackbar: an Either payload, a Consume policy, an optional retry
 * callback and a mutable shown flag. showSnackbar, an extension on the View that anchors the bar,
 * turns the payload into text and attaches the retry action. It also hands Instantly messages to
 * ActionDispatcher and then shows the bar.
 */
package moe.galraria.aluminium.features.entryeditor.presentation

import android.view.View
import app.dispatch.ActionRunner
import app.handlers.ActionDispatcher
import arrow.core.Either
import com.google.android.material.snackbar.Snackbar
import moe.galraria.aluminium.R
import moe.galraria.aluminium.ui.common.showApiError
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

class SnackbarMessage(
    val message: Either<*, *>,
    val consume: Consume,
    val onRetry: (() -> Unit)?
) {
    /**
     * shown is left out of equals, hashCode and toString, so marking a message as shown doesn't
     * change how it compares or hashes.
     */
    var shown = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarMessage) return false

        if (message != other.message) return false
        if (consume != other.consume) return false
        if (onRetry != other.onRetry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + consume.hashCode()
        result = 31 * result + (onRetry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnackbarMessage(message=$message, consume=$consume, onRetry=$onRetry)"
    }

    companion object {
        /**
         * A Left message shows its text, a Right one the title of its ApiError. A message with
         * onRetry gets an action that consumes it; an Instantly message is consumed once shown.
         */
        fun View.showSnackbar(message: SnackbarMessage) {
            // The bar is created with empty text, which the branch below fills in from the
            // payload.
            val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_LONG)
            when (val content = message.message) {
                is Either.Left -> snackbar.setText(content.value.toString())
                is Either.Right ->
                    showApiError(context, content.value as ApiError) { snackbar.setText(it.title) }
            }
            message.onRetry?.let { onRetry ->
                snackbar.setAction(R.string.Generic_label_OkAction) {
                    ActionRunner(message, 14, onRetry).invoke()
                }
            }
            if (message.consume == Consume.Instantly) ActionDispatcher(20, message).invoke()
            snackbar.show()
        }
    }
}
