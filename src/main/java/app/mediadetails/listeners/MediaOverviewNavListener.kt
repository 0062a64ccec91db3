/*
 * Click listener on the media overview that either launches one of three activities for the
 * current media id or toggles the favourite flag, depending on mode. Modes 0 and 1 build their
 * intents through IntentBlueprint, mode 2 builds a plain Intent, and every other mode flips
 * favoriteFlow.
 */
package app.mediadetails.listeners

import android.content.Intent
import android.view.View
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.featuresexp.bratetec.BrateTecActivity
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.mediadetails.threads.MediaThreadsActivity
import moe.galraria.aluminium.featuresexp.garvavan.GarvaVanActivity
import kotlinx.coroutines.flow.update

class MediaOverviewNavListener(
    private val targetFragment: MediaOverviewFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            IntentBlueprint<BrateTecActivity>(
                BrateTecActivity::class.java, *arrayOf(
                    "MediaID" to targetFragment.viewModel.mediaId
                )
            ).startFromFragment(targetFragment)
        } else {
            when (mode) {
                1 -> {
                    IntentBlueprint<GarvaVanActivity>(
                        GarvaVanActivity::class.java, *arrayOf(
                            "MediaID" to targetFragment.viewModel.mediaId
                        )
                    ).startFromFragment(targetFragment)
                }
                2 -> {
                    // Uses the same "MediaID" extra key as modes 0 and 1, but builds the intent by
                    // hand and starts it with startActivity.
                    targetFragment.startActivity(
                        Intent(targetFragment.requireContext(), MediaThreadsActivity::class.java)
                            .putExtra("MediaID", targetFragment.viewModel.mediaId)
                    )
                }
                else -> {
                    // update applies the negation as one atomic read-modify-write on the state
                    // flow, so two quick clicks flip it twice rather than losing one.
                    targetFragment.viewModel.favoriteFlow.update {
                        !it
                    }
                }
            }
        }
    }
}
