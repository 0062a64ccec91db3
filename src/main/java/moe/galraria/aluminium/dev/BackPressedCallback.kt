/*
 * Wraps a lambda as an androidx OnBackPressedCallback; handleOnBackPressed runs onBack with the
 * callback as receiver, so the lambda can read or change isEnabled or call remove.
 */
package moe.galraria.aluminium.dev

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
        val onBack: OnBackPressedCallback.() -> Unit,
        enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        onBack()
    }
}

/**
 * A [BackPressedCallback] that starts enabled or not as given.
 */
fun onBackPressedCallback(enabled: Boolean, onBack: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    BackPressedCallback(onBack, enabled)
