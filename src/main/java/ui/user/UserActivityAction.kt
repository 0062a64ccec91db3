package ui.user

import moe.galraria.aluminium.dev.getVisibleRect
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

// mode 0 handles a menu item click, any other mode handles a finished transition
class UserActivityAction(private val activity: UserActivity, private val mode: Int) : Function1<Any?, Any>{
    override fun invoke(input: Any?): Any {
        when (mode){
            0 -> {
                activity.handleMenuAction()
            }

            else -> {
                // Only this branch returns a value of its own, the avatar's visible rect. Mode 0
                // falls through to Unit.
                return activity.binding.avatar.getVisibleRect()
            }
        }

        return Unit
    }
}
