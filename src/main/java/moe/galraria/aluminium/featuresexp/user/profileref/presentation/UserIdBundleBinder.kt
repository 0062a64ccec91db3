/*
 * Writes the first intent path segment that parses as an Int under key, for example 42 for
 * /user/42; otherwise it writes nothing.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.os.Bundle
import kotlin.text.toIntOrNull

class UserIdBundleBinder(private val activity: UserActivity) {
    fun invoke(bundle: Bundle, key: String) {
        activity.intent?.data?.pathSegments
            ?.firstNotNullOfOrNull { it.toIntOrNull() }
            ?.let { id ->
                bundle.putInt(key, id)
            }
    }
}
