/*
 * Each frame passes the animated Float with startScale and endScale to the loupe's animateScale,
 * asks the view to redraw on the next animation frame, and then calls unrefStuff.
 */
package app.stepper

import android.animation.ValueAnimator
import android.widget.ImageView
import moe.galraria.aluminium.ui.common.Aniloupe

class AniloupeScaleListener(
    private val loupe: Aniloupe,
    private val startScale: Float,
    private val endScale: Float,
    private val view: ImageView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        with(loupe) {
            animateScale(value, startScale, endScale)
            view.postInvalidateOnAnimation()
            unrefStuff()
        }
    }
}
