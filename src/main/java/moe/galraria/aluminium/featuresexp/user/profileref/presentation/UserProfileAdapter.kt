/*
 * Supplies the profile pager's pages as titled fragment factories, adding the posts page only when
 * a user id is known.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter
import moe.galraria.aluminium.featuresexp.posts.ui.list.UserPosts2Fragment

class UserProfileAdapter(
        fm: FragmentManager
) : SimpleStatePagerAdapter(fm) {
    var userId: Int? = null

    override val pageMap: Map<CharSequence, () -> Fragment>
        get() = buildMap<CharSequence, () -> Fragment> {
            this["Overview"] = { UserOverviewFragment() }
            userId?.let {
                // The id is captured when the map is built, and the fragment is created only when
                // the factory is called.
                this["Posts"] = { UserPosts2Fragment.newInstance(it) }
            }
        }
}
