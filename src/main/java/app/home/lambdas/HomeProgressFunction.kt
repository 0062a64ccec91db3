/*
 * Forwards chapter and volume increments for a home-screen entry to the fragment's view model as
 * one batch request; the MediaType argument is not used.
 */
package app.home.lambdas

import moe.galraria.aluminium.core.data.api.medialist.CurrentView
import moe.galraria.aluminium.features.home.HomeFragment
import moe.galraria.aluminium.type.MediaType

class HomeProgressFunction(private val progress: Int, private val progressVolumes: Int,
                           private val fragment: HomeFragment, private val entry: CurrentView.Entry
) : (MediaType) -> Unit {
    override fun invoke(type: MediaType) {
        // Returns only when both increments are below 1, so a volume-only change such as progress
        // 0, volumes 2 still goes through.
        if (progress < 1 && progressVolumes < 1) return

        // A null volume progress on the entry is sent as 0.
        fragment.viewModel.batchAddProgress(
            entry.entry.id, entry.media.chapters, entry.entry.progress, progress, entry.entry.progressVolumes ?: 0,
            progressVolumes
        )
    }
}
