package app.ui.animation

import android.animation.ValueAnimator
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.dev.colorStateList

/**
 * Animation update callbacks for a [MaterialButton]:
 *   kind 0: `setBackgroundColor(animator.animatedValue as Int)`
 *   kind 1: `button.iconTint = colorStateList(animator.animatedValue as Int)
 *           button.setTextColor(animator.animatedValue as Int)`
 */
class ButtonColorAnimator(
    private val button: MaterialButton,
    private val kind: Int,
) : (ValueAnimator) -> Unit {
    /**
     * animatedValue must be an Int, as from ValueAnimator.ofArgb or ofInt, or every frame throws.
     * Any kind other than 0 tints the icon and text.
     */
    override fun invoke(animator: ValueAnimator) {
        when (kind) {
            0 -> button.setBackgroundColor(animator.animatedValue as Int)
            else -> {
                // The icon and the text always receive the same color on each frame.
                button.iconTint = (animator.animatedValue as Int).colorStateList()
                button.setTextColor(animator.animatedValue as Int)
            }
        }
    }
}
