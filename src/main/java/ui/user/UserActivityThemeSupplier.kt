/*
 * Derives bar styling for a UserActivity from a shared BooleanRef flag and the activity's
 * isDarkTheme value, returning a color in mode 0 and a boolean otherwise. The flag is read on
 * every call, so a later change to it shows up in the next result.
 */
package ui.user

import android.graphics.Color
import convenience.resources.Token
import convenience.resources.resolveColor
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

// mode 0 supplies the icon color, any other mode whether light bars are used
class UserActivityThemeSupplier(
        private val isTouchingOutside: Ref.BooleanRef,
        private val activity: UserActivity,
        private val mode: Int
) : Function0<Any> {

    /**
     * In the boolean mode, a set flag always gives false; otherwise a null isDarkTheme falls back
     * to the inverse of isDarkThemeActive, so an active dark theme gives false.
     */
    override fun invoke(): Any {
        return when (mode){
            // A set flag forces white, whatever isDarkTheme holds.
            0 -> if (isTouchingOutside.element) Color.WHITE else when (activity.isDarkTheme) {
                true -> Color.BLACK
                false -> Color.WHITE
                // Only when isDarkTheme is unset does the color come from the theme's onSurface
                // token.
                null -> activity.resolveColor(Token.color.onSurface)
            }

            else -> !isTouchingOutside.element && (activity.isDarkTheme ?: activity.isDarkThemeActive().not())
        }
    }
}
