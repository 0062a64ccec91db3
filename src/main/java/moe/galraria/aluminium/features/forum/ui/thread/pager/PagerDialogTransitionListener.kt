/*
 * Once the input field's appearance transition ends, this checks how far the field's bottom
 * reaches past the keyboard top (screenHeight - inset). It then animates that distance over 200 ms
 * with the emphasized interpolator.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import android.animation.ValueAnimator
import android.util.Log
import androidx.transition.Transition
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

class PagerDialogTransitionListener(
  private val inset: Int,
  private val dialog: PagerDialog,
  private val screenHeight: Int,
) : Transition.TransitionListener {
  override fun onTransitionStart(transition: Transition) = Unit

  override fun onTransitionEnd(transition: Transition) = with(dialog) {
    // Nothing is done when the keyboard is hidden or when the field's bottom does not go beyond
    // the inset.
    if (inset == 0 || binding.textInputLayout.bottom <= inset) return@with
    // For example, a screen of 2400, an inset of 900 and a bottom of 1700 give 1700 - 1500 = 200,
    // so the animation adds padding.
    val shouldScrollBy = binding.textInputLayout.bottom - (screenHeight - inset)
    Log.d("TAG", "shouldScrollBy $shouldScrollBy")
    // This shadows the constructor's inset with the same centered margin that PagerDialog sets at
    // start.
    val inset = (screenHeight - 56).div(2)
    ValueAnimator.ofFloat(0f, 1f).run {
      interpolator = context.resolveInterpolator(Interpolator.emphasizedInterpolator)
      duration = 200L
      addUpdateListener(
        PagerDialogAnimatorUpdateListener(
          scrollBy = shouldScrollBy,
          dialog = this@with,
          inputOffset = inset,
          negativeScrollBy = shouldScrollBy * -1
        )
      )
      start()
    }
  }

  override fun onTransitionCancel(transition: Transition) = Unit

  override fun onTransitionPause(transition: Transition) = Unit

  override fun onTransitionResume(transition: Transition) = Unit
}
