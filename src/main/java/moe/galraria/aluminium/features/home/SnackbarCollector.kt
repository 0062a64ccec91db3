/*
 * Shows each emitted SnackbarString's message as a snackbar on the fragment's snackbar anchor,
 * reading the binding when each value arrives.
 */
package moe.galraria.aluminium.features.home

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.v1.core.ui.SnackbarString

internal class SnackbarCollector(private val fragment: HomeFragment) : FlowCollector<SnackbarString> {
    override suspend fun emit(value: SnackbarString) {
        fragment.binding.snackbarAnchor.showSnackbar(value.message)
    }
}
