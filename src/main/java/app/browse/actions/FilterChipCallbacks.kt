/*
 * A single-method callback for filter chip taps that callers can pass as a lambda.
 */
package app.browse.actions

import android.view.View

/**
 * Called when a filter chip itself is tapped, with the chip as the anchor for its menu.
 */
fun interface FilterChipCallbacks {
    fun onChipClick(anchor: View)
}
