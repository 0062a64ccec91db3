/*
 * Builds the person pager's tabs: an Overview page that is always present, plus optional tabs
 * enabled by the flags, each keyed by its title and mapped to a lambda that creates its fragment.
 */
package moe.galraria.aluminium.featuresexp.page_person

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.person.pager.PersonPageTabFactory

import moe.galraria.aluminium.featuresexp.page_person.fragment.PersonOverviewFragment
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

class PersonPagerAdapter(
    val personId: Int,
    fragmentManager: FragmentManager
) : SimpleStatePagerAdapter(fragmentManager) {

    /**
     * These flags only take effect through pageMap, which rebuilds its map on every read.
     */
    var showRolesTab: Boolean = false
    var showVaRolesTab: Boolean = false
    var showStaffRolesTab: Boolean = false

    var showVoiceActorsTab: Boolean = false
    var showCharactersTab: Boolean = false

    /**
     * buildMap keeps insertion order, so the tabs run Overview, Staff roles, VA roles, Characters,
     * Roles, Voice actors, skipping any whose flag is false.
     */
    override val pageMap: Map<CharSequence, () -> Fragment> get() = buildMap {
        put("Overview", ::PersonOverviewFragment)
        if (showStaffRolesTab) {
            put("Staff roles", PersonPageTabFactory(this@PersonPagerAdapter, 0))
        }
        if (showVaRolesTab) {
            put("VA roles", PersonPageTabFactory(this@PersonPagerAdapter, 1))
        }
        if (showCharactersTab) {
            put("Characters", PersonPageTabFactory(this@PersonPagerAdapter, 2))
        }
        if (showRolesTab) {
            put("Roles", PersonPageTabFactory(this@PersonPagerAdapter, 3))
        }
        if (showVoiceActorsTab) {
            put("Voice actors", PersonPageTabFactory(this@PersonPagerAdapter, 4))
        }
    }

}
