/*
 * Makes revealContainer visible only once both flags of the emitted pair are true; the change is
 * posted to the view, and later false pairs never hide it again.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class PairBindingCollector(
    private val activity: UserActivity
) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) = with(activity) {
        val shouldSendItems = value.first && value.second
        if (shouldSendItems) {
            binding.revealContainer.post {
                binding.revealContainer.isVisible = true
            }
        }
    }

}
