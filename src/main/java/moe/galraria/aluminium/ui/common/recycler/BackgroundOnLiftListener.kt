/*
 * Animates a MaterialCardView's background between a rest colour and a lift colour. Lifting takes
 * 200 ms with FastOutSlowIn, and settling back takes 1200 ms with an extra-slow ease. Each
 * direction's animator is built on first use and kept, and starting one cancels the other so that
 * only one drives the card colour.
 */
package moe.galraria.aluminium.ui.common.recycler

import android.animation.ValueAnimator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.card.MaterialCardView
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator
import moe.galraria.aluminium.dev.colorAnimator

class BackgroundOnLiftListener(
    val view: MaterialCardView,
    val restColor: Int,
    val liftColor: Int
) {
    private var liftAnimator: ValueAnimator? = null
    private var unliftAnimator: ValueAnimator? = null

    fun animateLift(lift: Boolean){
        if(lift){
            run {
                // The animator is created once and reused, so every lift starts again from
                // restColor, not from whatever colour the card shows at that moment.
                if (liftAnimator == null) {
                    val animator = colorAnimator(restColor to liftColor, 200L) {
                        view.setCardBackgroundColor(it)
                    }.apply {
                        interpolator = FastOutSlowInInterpolator()
                    }
                    liftAnimator = animator
                }
                liftAnimator?.start()
                unliftAnimator?.cancel()
            }
        } else {
            run {
                // This mirrors the lift branch, and each unlift always begins from liftColor.
                if (unliftAnimator == null) {
                    val animator = colorAnimator(liftColor to restColor, 1200L) {
                        view.setCardBackgroundColor(it)
                    }.apply {
                        interpolator = fastOutExtraSlowInInterpolator()
                    }
                    unliftAnimator = animator
                }
                unliftAnimator?.start()
                liftAnimator?.cancel()
            }
        }
    }
}
