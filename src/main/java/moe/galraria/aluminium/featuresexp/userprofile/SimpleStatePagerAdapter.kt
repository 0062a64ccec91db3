/*
 * Backs a view pager whose pages come from an ordered title-to-factory map given by a subclass,
 * and tracks which fragment sits at each position: entries are added when the base adapter creates
 * or restores a page and removed when it destroys one.
 */
package moe.galraria.aluminium.featuresexp.userprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup

abstract class SimpleStatePagerAdapter(manager: FragmentManager): FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Map iteration order fixes positions: key N is page N's title and value N builds its
     * fragment.
     */
    abstract val pageMap: Map<CharSequence, () -> Fragment>

    // Fragments currently instantiated, keyed by page position
    val fragments = mutableMapOf<Int, Fragment>()

    final override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)

        super.destroyItem(container, position, `object`)
    }

    final override fun getCount(): Int = pageMap.size

    final override fun getPageTitle(position: Int): CharSequence = pageMap.keys.elementAt(position)

    final override fun getItem(position: Int) = pageMap.values.elementAt(position)().also {
        fragments[position] = it
    }

    /**
     * Also records fragments the base class restores from saved state, which never pass through
     * getItem.
     */
    final override fun instantiateItem(container: ViewGroup, position: Int) = (super.instantiateItem(container, position) as Fragment).also {
        fragments[position] = it
    }
}
