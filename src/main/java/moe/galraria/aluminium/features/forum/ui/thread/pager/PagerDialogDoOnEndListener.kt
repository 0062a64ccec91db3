/*
 * Runs when the picker's transition ends: it focuses the text field and, if the input layout's
 * bottom lies below the area left above the keyboard, shifts it up by the overlap.
 */
package moe.galraria.aluminium.features.forum.ui.thread.pager

import androidx.transition.Transition

/**
 * Ends the switch of the page picker to its page input: the input takes the focus, and when it
 * reaches below a keyboard of imeHeight (plus offset), it is lifted clear of it.
 */
class PagerDialogDoOnEndListener(
    private val imeHeight: Int,
    private val dialog: PagerDialog,
    private val offset: Int,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        val binding = dialog.binding
        binding.textField.requestFocus()
        val visibleBottom = binding.rootLayout.height - imeHeight - offset
        // With a 2000 px root, imeHeight 800 and offset 40, the visible bottom is 1160; an input
        // bottom of 1300 moves up by 140.
        val overlap = binding.textInputLayout.bottom - visibleBottom
        if (overlap > 0) {
            binding.textInputLayout.translationY = -overlap.toFloat()
        }
    }

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
