/*
 * Backs the media page pager with a single "Overview" tab. The map value is a factory, so each
 * call builds a new MediaOverviewFragment.
 */
package moe.galraria.aluminium.featuresexp.mediadetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import moe.galraria.aluminium.featuresexp.mediadetails.fragment.MediaOverviewFragment
import moe.galraria.aluminium.featuresexp.userprofile.SimpleStatePagerAdapter

class MediaPagePagerAdapter(fm: FragmentManager) : SimpleStatePagerAdapter(fm) {
    /**
     * buildMap keeps insertion order, so tab order follows the order of the put calls.
     */
    private val tabs = buildMap<CharSequence, () -> Fragment> {
        put("Overview") { MediaOverviewFragment() }
    }

    override val pageMap: Map<CharSequence, () -> Fragment> = tabs
}
