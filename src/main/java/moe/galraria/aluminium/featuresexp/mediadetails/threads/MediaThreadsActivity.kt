/*
 * Shows a media item's threads in a pager-based base activity titled "Threads". The pager holds a
 * fragment built from this activity's intent extras, and the tab row is hidden. The app bar lifts
 * when the recyclerView scrolls.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.threads

import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.featuresexp.userprofile.SingleAdapter

@AndroidEntryPoint
class MediaThreadsActivity : Hilt_MediaThreadsActivity() {

    /**
     * The getter builds a new SingleAdapter on each access, and its fragment gets the intent
     * extras unchanged.
     */
    override val pagerAdapter: PagerAdapter
        get() = SingleAdapter(
            supportFragmentManager,
            fragmentFactory = {
                MediaPageThreadsFragment.newFragment(intent.extras)
            }
        )

    override val toolbarTitle: String
        get() = "Threads"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appBarLayout.setLiftOnScroll(true)
        // Lifting follows the scroll of the view with id recyclerView.
        binding.appBarLayout.setLiftOnScrollTargetViewId(R.id.recyclerView)

        binding.tabLayout.setHidden(true)
    }

}
