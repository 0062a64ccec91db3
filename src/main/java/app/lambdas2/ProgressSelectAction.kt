/*
 * Sets up the add-progress dialog's counters when a media type is chosen. It calls setup on each
 * progress section with the stored current value and total, and kind selects the layout.
 */
package app.lambdas2

import android.view.View
import kotlin.Pair
import moe.galraria.aluminium.databinding.DialogAddProgressBinding
import moe.galraria.aluminium.databinding.DialogAddProgressMoleculeBinding
import moe.galraria.aluminium.features.home.dialog.setup
import moe.galraria.aluminium.type.MediaType

class ProgressSelectAction(
    private val binding: DialogAddProgressBinding,
    private val chapterPair: Pair<Int, Int?>,
    private val totalPair: Pair<Int?, Int?>,
    private val kind: Int
) : ((MediaType) -> Unit) {

    override fun invoke(type: MediaType) {
        when (kind) {
            // Kind 0 sets up one counter tagged MediaType.ANIME, then hides the volume section and
            // its divider.
            0 -> {
                val progressView: DialogAddProgressMoleculeBinding = binding.progress
                setup(progressView, chapterPair.first, totalPair.first, MediaType.ANIME to false)

                binding.progressVolumes.root.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
            else -> {
                // Any other kind gives the main counter the first value of each pair, tagged MANGA
                // with false.
                val progressView: DialogAddProgressMoleculeBinding = binding.progress
                setup(progressView, chapterPair.first, totalPair.first, MediaType.MANGA to false)

                val volumeView: DialogAddProgressMoleculeBinding = binding.progressVolumes
                // A null second chapter value starts volumes at 0; for example, chapterPair (12,
                // null) gives 0. A null total passes through unchanged.
                setup(volumeView, chapterPair.second ?: 0, totalPair.second, MediaType.MANGA to true)
            }
        }
    }
}
