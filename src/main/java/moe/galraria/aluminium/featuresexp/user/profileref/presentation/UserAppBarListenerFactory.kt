/*
 * Builds a UserAppBarListener for a UserActivity, wiring in its toolbar views and three suppliers
 * that share one BooleanRef.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import kotlin.jvm.internal.Ref
import ui.user.UserActivityProvider
import ui.user.UserActivityThemeSupplier

class UserAppBarListenerFactory(private val activity: UserActivity) : Function0<UserAppBarListener> {

    override fun invoke(): UserAppBarListener {
        return with(activity) {
            // Never set here, so the icons always follow the banner's contrast.
            val isTouchingOutside = Ref.BooleanRef()
            // The first supplier gives the expanded icon color, the second gives the light-bars
            // flag used while expanded, and the UserActivityProvider result gives the collapsed
            // color.
            val iconColor = UserActivityThemeSupplier(isTouchingOutside, this, 0)
            val lightBars = UserActivityThemeSupplier(isTouchingOutside, this, 1)
            val accentColor = UserActivityProvider(this, 1)
            UserAppBarListener(
                    this,
                    binding.toolbar,
                    binding.toolbarTitle,
                    { iconColor.invoke() as Int },
                    { lightBars.invoke() as Boolean },
                    { accentColor.invoke() as Int }
            )
        }
    }
}
