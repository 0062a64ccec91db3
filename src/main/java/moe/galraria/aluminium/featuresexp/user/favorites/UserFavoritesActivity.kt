/*
 * Hosts the favorites tabs in a pager exposed through pagerAdapter, with a fixed toolbar title.
 * The adapter is built lazily from the ViewModel's favorite types.
 */
package moe.galraria.aluminium.featuresexp.user.favorites

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserFavoritesActivity : Hilt_UserFavoritesActivity() {

    val viewModel: UserFavoritesViewModel by viewModels()

    private val adapter: UserFavoritesAdapter by lazy {
        UserFavoritesAdapter(viewModel.types, supportFragmentManager)
    }

    override val pagerAdapter: PagerAdapter
        get() = adapter

    override val toolbarTitle: String
        get() = "Favourites"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewPager keeps up to four pages on each side alive, so with at most five tabs every
        // loaded page is retained.
        binding.viewPager.offscreenPageLimit = 4
    }

    companion object
}
