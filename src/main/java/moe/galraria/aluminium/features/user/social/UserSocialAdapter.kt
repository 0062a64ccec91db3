/*
 * Builds the four pages of the social pager: two user lists told apart by a Type argument, then
 * forum threads and forum comments, with a title matching each position.
 */
package moe.galraria.aluminium.features.user.social

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import moe.galraria.aluminium.features.user.social.fragment.UserCommentsFragment
import moe.galraria.aluminium.features.user.social.fragment.UserListFragment
import moe.galraria.aluminium.features.user.social.fragment.UserThreadsFragment

class UserSocialAdapter(behavior: Int, fm: FragmentManager) : FragmentStatePagerAdapter(fm, behavior) {

    /**
     * There are four positions, 0 to 3, matching getItem and getPageTitle, where each else branch
     * serves position 3.
     */
    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> { // Following
                UserListFragment().apply {
                    // The Type argument is the only thing separating the Following and Followers
                    // pages, which share one fragment class.
                    arguments = Bundle().apply {
                        putInt("Type", 0)
                    }
                }
            }
            1 -> { // Followers
                UserListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("Type", 1)
                    }
                }
            }
            2 -> {
                UserThreadsFragment()
            }
            else -> {
                UserCommentsFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "Following"
            1 -> "Followers"
            2 -> "Forum threads"
            else -> "Forum comments"
        }
    }

}
