/*
 * Refreshes the activity's tab content whenever a tab becomes selected; unselecting and
 * reselecting a tab do nothing.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import com.google.android.material.tabs.TabLayout

class UserActivityTabListener(
    private val activity: UserActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.updateTabContent()

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
