/*
 * Sets a new list status for the previewed media through the fragment's view model, taking the
 * media id from the fragment's arg spec.
 */
package moe.galraria.aluminium.core.presentation.dialogs

import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType

class SetEntryStatusAction(
    private val fragment: MediaPreviewFragment,
    private val mediaType: MediaType,
    private val mediaTitle: String,
    private val currentStatus: MediaListStatus?,
    private val newStatus: MediaListStatus,
) : () -> (Unit) {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val mediaId = fragment.argSpec.mediaId

        // Only whether a status existed is passed on, not its value: a null currentStatus becomes
        // false.
        val hasPreviousStatus = currentStatus != null

        viewModel.setEntryStatus(mediaId, newStatus, mediaType, hasPreviousStatus, mediaTitle)
    }
}
