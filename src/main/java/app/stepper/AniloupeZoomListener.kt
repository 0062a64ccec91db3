/*
 * Zooms a loupe by animating scale and position together. Each frame lerps scale, X and Y from the
 * animated Float, then redraws the view and calls unrefStuff.
 */
package app.stepper

import android.animation.ValueAnimator
import android.widget.ImageView
import moe.galraria.aluminium.ui.common.Aniloupe

class AniloupeZoomListener(
    private val loupe: Aniloupe,
    private val startScale: Float,
    private val endScale: Float,
    private val startX: Float,
    private val endX: Float,
    private val startY: Float,
    private val endY: Float,
    private val view: ImageView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        with(loupe) {
            scale = Aniloupe.lerp(value, startScale, endScale)
            val offsetX = Aniloupe.lerp(value, startX, endX)
            val offsetY = Aniloupe.lerp(value, startY, endY)
            // Order matters here. Scale is assigned first, calculateStuff runs before the offset
            // is applied, and correctOffsets(reset = false) comes last, so the correction sees
            // both the new scale and the new position.
            calculateStuff()
            imageBounds.offsetTo(offsetX, offsetY)
            correctOffsets(reset = false)
            view.postInvalidateOnAnimation()
            unrefStuff()
        }
    }
}
