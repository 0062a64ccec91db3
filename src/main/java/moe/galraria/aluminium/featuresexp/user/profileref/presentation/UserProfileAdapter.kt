package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import androidx.fragment.app.FragmentManager
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

class UserProfileAdapter(
        fm: FragmentManager
) : SimpleStatePagerAdapter(fm) {
    var userId: Int? = null

    /**
     * The map is rebuilt on each read and keeps insertion order. Overview is always first, and
     * Posts appears only once userId is set.
     */
    override val pageMap: Map<String, Any>
        get() = buildMap<String, Any> {
            this["Overview"] = { UserOverviewFragment() }
            userId?.let {
                this["Posts"] = { TextMediaPostFragment.newInstance(it) }
            }
        }
}
