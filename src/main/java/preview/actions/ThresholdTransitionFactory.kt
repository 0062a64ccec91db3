/*
 * Picks Coil's image transition by how much time has passed since a start mark. Results that
 * arrive within 20 milliseconds appear at once, and later ones crossfade.
 */
package preview.actions

import coil.request.ImageResult
import coil.transition.CrossfadeTransition
import coil.transition.Transition
import coil.transition.TransitionTarget
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import moe.galraria.aluminium.v1.features.preview.Preview2ViewModel

class ThresholdTransitionFactory(
    private val viewModel: Preview2ViewModel,
    private val startMark: TimeSource.Monotonic.ValueTimeMark
) : Transition.Factory {

    override fun create(target: TransitionTarget, result: ImageResult): Transition {
        // Time is measured when Coil asks for the transition, so loading time counts. A result at
        // exactly 20 ms already crossfades, because the check is strictly less than.
        val elapsed = startMark.elapsedNow()

        // Images that arrive almost immediately are shown without a crossfade
        return if (elapsed < 20.milliseconds) {
            Transition.Factory.NONE.create(target, result)
        } else {
            CrossfadeTransition.Factory()
                .create(target, result)
        }
    }
}
