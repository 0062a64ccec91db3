/*
 * Animator update listener that tints the listener's view background with the animator's current
 * value, which must be an Int color; both kinds apply it the same way.
 */
package app.ui.tint

import android.animation.ValueAnimator
import moe.galraria.aluminium.ui.common.recycler.BackgroundOnLiftListener

class BackgroundTintUpdater(
    private val listener: BackgroundOnLiftListener,
    private val kind: Int
) : (@ParameterName(name = "animation") ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        if (kind == 0) {
            return listener.view.background.setTint(animator.animatedValue as Int)
        }

        listener.view.background.setTint(animator.animatedValue as Int)
    }

}
