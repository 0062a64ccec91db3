/*
 * Tints a toolbar's navigation and overflow icons with each colour frame of a running animation,
 * and every kind does the same work.
 */
package app.callbacks2

import android.animation.ValueAnimator
import moe.galraria.aluminium.featuresexp.mediadetails.MediaAppBarListener

/** Applies the animated colour to the toolbar's navigation and overflow icons. */
class TintAnimatorUpdater(val listener: MediaAppBarListener, val kind: Int) : (ValueAnimator) -> Unit {
    override fun invoke(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                // animatedValue must be an Int colour, so the animator has to produce integers, as
                // an ARGB animation does; otherwise the cast throws.
                val color = valueAnimator.animatedValue as Int
                listener.toolbar.setNavigationIconTint(color)
                // The overflow icon may be null, in which case only the navigation icon is tinted.
                listener.toolbar.overflowIcon?.setTint(color)
            }
            else -> {
                val color = valueAnimator.animatedValue as Int
                listener.toolbar.setNavigationIconTint(color)
                listener.toolbar.overflowIcon?.setTint(color)
            }
        }
    }
}
