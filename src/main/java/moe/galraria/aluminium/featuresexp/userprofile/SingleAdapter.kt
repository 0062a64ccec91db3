/*
 * A pager adapter with exactly one page, titled with an empty string, whose fragment is built anew
 * by the given factory each time the base adapter asks for it.
 */
package moe.galraria.aluminium.featuresexp.userprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SingleAdapter(manager: FragmentManager, val fragmentFactory: () -> Fragment) : FragmentStatePagerAdapter(manager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    val title: String = ""

    override fun getCount() = 1

    override fun getPageTitle(position: Int) = title

    override fun getItem(position: Int) = fragmentFactory()
}
