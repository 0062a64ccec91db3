/*
 * Only the end of the reveal transition matters: it sets bannerRevealState's second flag. Start,
 * pause, resume and cancel do nothing, so a cancelled transition leaves the flag unset.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.transition.Transition
import kotlinx.coroutines.flow.update

class RevealTransitionListener(
    private val activity: UserActivity
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        activity.viewModel.bannerRevealState.update { it.copy(second = true) }
    }

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
