package moe.galraria.aluminium.v1.features.medialist.ui

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.dev.convenience.showAnchoredSnackbar
import moe.galraria.aluminium.v1.core.ui.SnackbarString

/**
 * Shows each SnackbarString message as a snackbar anchored on the binding root, one per emission.
 */
internal class MediaList4ActivityCollectFlow5(
    private val activity: MediaList4Activity
) : FlowCollector<SnackbarString> {
    override suspend fun emit(value: SnackbarString) {
        val binding = activity.binding

        activity.showAnchoredSnackbar(
            binding.root,
            value.message,
        )
    }
}
