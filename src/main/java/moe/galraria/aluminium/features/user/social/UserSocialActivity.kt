/*
 * Shows a user's social pages in a pager, giving the base activity an adapter and a title, then
 * opening the tab passed in saved state.
 */
package moe.galraria.aluminium.features.user.social

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSocialActivity : Hilt_UserSocialActivity() {

    private val viewModel: UserSocialViewModel by viewModels()

    override val pagerAdapter: PagerAdapter by lazy {
        UserSocialAdapter(
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            supportFragmentManager
        )
    }

    override val toolbarTitle: String = "Social"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tab is a page position in UserSocialAdapter; when it is absent the pager stays on its
        // default first page.
        viewModel.tab?.also {
            binding.viewPager.currentItem = it
        }
    }

}
