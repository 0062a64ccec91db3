/*
 * On every animation frame, calls updateAniloupe with the loupe's current viewport. Both branches
 * make the same call, so kind does not change the result.
 */
package app.stepper

import android.animation.ValueAnimator
import moe.galraria.aluminium.ui.common.Aniloupe

class AniloupeRefreshListener(
    private val loupe: Aniloupe,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(loupe) {
            when (kind) {
                0 -> updateAniloupe(viewport = viewport)
                else -> updateAniloupe(viewport = viewport)
            }
        }
    }
}
