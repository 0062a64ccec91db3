/*
 * Returns a value taken from a UserActivity, with the kind of value chosen by the mode fixed at
 * construction.
 */
package ui.user

import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserProfileAdapter

// mode 0 creates the pager adapter, mode 1 picks the accent color, any other mode reloads
class UserActivityProvider(private val activity: UserActivity, private val mode: Int) : Function0<Any>{
    override fun invoke(): Any {
        return when(mode){
            // Wraps the activity's support fragment manager in a new UserProfileAdapter and gives
            // it the view model's userId.
            0 -> activity.viewModel.userId
                    .let { UserProfileAdapter(activity.supportFragmentManager).apply { userId = it } }

            // When the palette or its onContainer color is null, the theme's colorControlNormal
            // attribute is used instead.
            1 -> activity.viewModel.uiState.value
                    .palette?.onContainer ?: activity.resolveColor(R.attr.colorControlNormal)

            else -> activity.viewModel.getUserDetails()
        }
    }
}
