/*
 * Starts the profile reveal once all three flags in the emitted Triple are true. The reveal is a
 * 500 ms Fade whose circular propagation spreads out from the avatar, begun on the root view in a
 * posted runnable. The root tag "done" is set when the transition begins, and later calls skip
 * while it holds. When the transition ends, RevealTransitionListener marks the banner reveal's
 * second flag.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.graphics.Rect
import android.util.Log
import androidx.transition.CircularPropagation
import androidx.transition.Fade
import androidx.transition.TransitionManager
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.dev.EpicenterCallback

class RevealAnimationCollector(
    private val activity: UserActivity
) : FlowCollector<Triple<Boolean, Boolean, Boolean>> {

    override suspend fun emit(value: Triple<Boolean, Boolean, Boolean>) = with(activity) {
        val shouldTransition = value.first && value.second && value.third
        if (shouldTransition) {
            runRevealAnimations()
        }
    }

    private fun runRevealAnimations() = with(activity) {
        Log.d("ua", "runRevealAnimations | hasRun: ${hasRun()}")

        val transition = Fade().apply {
            this.propagation = CircularPropagation().apply {
                this.setPropagationSpeed(1.8f)
            }

            // The epicenter is recomputed whenever the transition asks, from the avatar's current
            // global visible rect.
            epicenterCallback = EpicenterCallback {
                Rect().also { rect -> binding.avatar.getGlobalVisibleRect(rect) }
            }

            setDuration(500)
            addListener(RevealTransitionListener(activity))
        }

        if (binding.root.tag != "done") {
            binding.root.post {
                TransitionManager.beginDelayedTransition(binding.root, transition)
                binding.root.tag = "done"
            }
        }
    }
}
