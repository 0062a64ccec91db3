/*
 * Hosts ReviewsFragment as the single page of a TabbedActivity titled "Reviews", built through
 * SingleAdapter. It hides the tab strip after the base onCreate has run.
 */
package moe.galraria.aluminium.featuresexp.review

import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.featuresexp.userprofile.SingleAdapter

/**
 * The reviews of one media, started with [ReviewsActivityContract.ARG_MEDIA_ID]. The list's view
 * model belongs to this activity, so it reads the media id from the activity's extras.
 */
@AndroidEntryPoint
class ReviewsActivity : Hilt_ReviewsActivity() {

    /**
     * The getter builds a new SingleAdapter on each read.
     */
    override val pagerAdapter: PagerAdapter
        get() = SingleAdapter(supportFragmentManager) { ReviewsFragment() }

    override val toolbarTitle: String
        get() = "Reviews"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A single page, so there is no tab to pick.
        binding.tabLayout.setHidden(true)
    }
}
