/*
 * Wraps one status choice as a no-argument callback that forwards it, with the media type and
 * title, to the fragment's view model.
 */
package moe.galraria.aluminium.v1.features.preview

import moe.galraria.aluminium.type.MediaListStatus
import moe.galraria.aluminium.type.MediaType

class EntryStatusAction(
    private val fragment: MediaPreview2Fragment,
    private val status: MediaListStatus,
    private val mediaType: MediaType,
    private val mediaTitle: String,
    private val existingStatus: MediaListStatus?
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Only whether a prior status exists is passed on, not which status it was.
        val existing = existingStatus != null
        viewModel.onSetEntryStatus(
            status,
            mediaType,
            existing,
            mediaTitle
        )
    }

}
