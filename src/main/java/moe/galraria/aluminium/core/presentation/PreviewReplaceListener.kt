/*
 * Removes the replaced preview from the dialog's content container when the morph ends, so only
 * the new preview stays attached. With a null old view, or on cancel, nothing is removed.
 */
package moe.galraria.aluminium.core.presentation

import android.view.View

import androidx.transition.Transition

class PreviewReplaceListener internal constructor(
    private val oldView: View?,
    private val dialog: ContextDialog
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        dialog.apply {
            this@PreviewReplaceListener.oldView?.let {
                binding.content.removeView(it)
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
