/*
 * Click listener for the media overview that either opens a score-sorted browse screen filtered by
 * value, or copies value to the clipboard and confirms this with a snackbar.
 */
package app.mediadetails.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import app.browse.actions.BrowseActionLambda
import moe.galraria.aluminium.dev.convenience.showCopiedSnackbar
import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment

class MediaOverviewClickListener(
    private val targetFragment: MediaOverviewFragment,
    private val value: String,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            // Nothing happens while the view model has no media type yet.
            targetFragment.viewModel.mediaType?.let { type ->
                BrowseMediaActivity.intentWithFilters(
                    type, MediaSortMode.Score, BrowseActionLambda(value, 0)
                ).startFromFragment(targetFragment)
            }
        } else {
            (ContextCompat.getSystemService(targetFragment.requireContext(), ClipboardManager::class.java)
                ?.also {
                    // The clip label is a fixed string; only value is the copied content.
                    it.setPrimaryClip(ClipData.newPlainText("label", value))
                })?.let {
                // The snackbar shows only when the clipboard service was found and the clip was
                // set.
                targetFragment.binding.root.showCopiedSnackbar()
            }
        }
    }
}
