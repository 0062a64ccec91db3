/*
 * Writes the segment that follows the first "user" path segment, matched case-insensitively, under
 * key. For example, /User/alice gives "alice", and a missing "user" or trailing segment writes
 * nothing.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.os.Bundle
import kotlin.collections.getOrNull

class UsernameBundleBinder(private val activity: UserActivity) {
    fun invoke(bundle: Bundle, key: String) {
        val data = activity.intent?.data?.pathSegments ?: listOf()
        val index = data.indexOfFirst {  it.lowercase() == "user" }
        if (index == -1) return

        data.getOrNull(index + 1)?.let {
            bundle.putString(key, it)
        }
    }
}
