package moe.galraria.aluminium.ui.common

import com.google.android.material.snackbar.Snackbar

/**
 * [Snackbar.Callback] holding a particular [tryAgain] callback.
 */
class TryAgainCallback(private val tryAgain: () -> Unit) : Snackbar.Callback() {

}
