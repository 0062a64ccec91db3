/*
 * Moves a loupe's image bounds during an animation. Each frame feeds the animated Float into
 * Aniloupe.lerp for both X and Y, offsets imageBounds to the results, asks the view to redraw on
 * the next animation frame, and then calls unrefStuff.
 */
package app.stepper

import android.animation.ValueAnimator
import android.widget.ImageView
import moe.galraria.aluminium.ui.common.Aniloupe

class AniloupeOffsetListener(
    private val loupe: Aniloupe,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
    private val view: ImageView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, otherwise this cast throws.
        val value = animation.animatedValue as Float
        with(loupe) {
            val offsetX = Aniloupe.lerp(value, startX, endX)
            val offsetY = Aniloupe.lerp(value, startY, endY)
            imageBounds.offsetTo(offsetX, offsetY)
            view.postInvalidateOnAnimation()
            unrefStuff()
        }
    }
}
