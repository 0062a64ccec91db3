/*
 * Forwards a transition's end to the dialog's previewCallback and ignores every other transition
 * event; with a null callback the end does nothing.
 */
package moe.galraria.aluminium.core.presentation

import androidx.transition.Transition

class PreviewAnimationEndListener internal constructor(
    private val dialog: ContextDialog
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        dialog.previewCallback?.invoke()
    }

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
