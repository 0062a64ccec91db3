/*
 * Moves the page input field during the 0-to-1 animator started by PagerDialogTransitionListener.
 * A positive scrollBy grows the bottom padding; otherwise the bottom margin is shifted.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import moe.galraria.aluminium.dev.InsetsUtility

class PagerDialogAnimatorUpdateListener(
  private val scrollBy: Int,
  private val dialog: PagerDialog,
  private val inputOffset: Int,
  private val negativeScrollBy: Int,
) : AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    val oneMinus = value - 1f
    // negative runs from 1 down to 0 as the animation moves forward.
    val negative = oneMinus * -1
    if (scrollBy > 0) {
      dialog.binding.textInputLayout.run {
        // Padding grows from 0 to scrollBy; for example, a scrollBy of 200 reaches 100 at the
        // halfway point.
        setPadding(paddingLeft, paddingTop, paddingRight, (scrollBy * value).toInt())
      }
    } else {
      InsetsUtility.run {
        // The margin goes from inputOffset to inputOffset - negativeScrollBy; with 1172 and -100,
        // it moves from 1172 to 1072.
        dialog.binding.textInputLayout.setMargins(
          bottom = inputOffset - (negativeScrollBy) + (negativeScrollBy * negative).toInt()
        )
      }
    }
  }
}
