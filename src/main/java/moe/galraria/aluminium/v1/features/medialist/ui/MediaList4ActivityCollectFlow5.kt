/*
 * Shows each emitted SnackbarString as a short snackbar through makeSnackbar. It passes the
 * binding root paired with the fab, so the message is placed relative to the floating action
 * button.
 */
package moe.galraria.aluminium.v1.features.medialist.ui

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.dev.convenience.makeSnackbar
import moe.galraria.aluminium.v1.core.ui.SnackbarString

internal class MediaList4ActivityCollectFlow5(
    private val activity: MediaList4Activity
) : FlowCollector<SnackbarString> {
    override suspend fun emit(value: SnackbarString) {
        val binding = activity.binding

        // Anchored on the fab, as the snackbars of MediaList2Activity are.
        makeSnackbar(
            binding.root to binding.fab,
            value.message,
            Snackbar.LENGTH_SHORT,
        )
    }
}
