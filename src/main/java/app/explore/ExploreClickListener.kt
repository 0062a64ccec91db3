/*
 * Handles taps on the explore screen's entry points, chosen by option. Option 0 swaps in the
 * search fragment with a shared-element container transform. Option 1 opens media browsing
 * filtered to anime, and any other value opens it filtered to manga.
 */
package app.explore

import android.view.View
import androidx.transition.TransitionSet
import com.google.android.material.motion.MotionUtils
import com.google.android.material.transition.MaterialContainerTransform
import moe.galraria.aluminium.MainActivity
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.quicksearch.SearchFragment
import moe.galraria.aluminium.featuresexp.explore.ExploreFragment
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity
import moe.galraria.aluminium.type.MediaType
import moe.galraria.convenience.Duration
import moe.galraria.convenience.Interpolator
import moe.galraria.convenience.resolveInterpolator

class ExploreClickListener(private val fragment: ExploreFragment, private val option: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (option) {
            0 -> {
                val searchFragment = SearchFragment()
                val set = TransitionSet()
                set.setOrdering(TransitionSet.ORDERING_TOGETHER)
                val transform = MaterialContainerTransform()
                // A scrim color of 0 is transparent, so the content behind is not dimmed during
                // the transform.
                transform.scrimColor = 0
                set.addTransition(transform)
                // Falls back to 500 ms when the theme does not resolve the duration attribute.
                set.setDuration(
                    MotionUtils.resolveThemeDuration(fragment.requireContext(), Duration.longDuration1, 500).toLong()
                )
                set.setInterpolator(fragment.requireContext().resolveInterpolator(Interpolator.emphasizedInterpolator))
                // Must be set before the transaction commits, or the search fragment enters
                // without the transform.
                searchFragment.sharedElementEnterTransition = set
                (fragment.requireActivity() as MainActivity).hideBottomNav()
                val manager = fragment.requireActivity().supportFragmentManager
                // Reordering is allowed so the shared-element transition can run. The back stack
                // entry named explore lets Back return here, and the new fragment is tagged
                // HomeFragment.
                manager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragmentContainer, searchFragment, "HomeFragment")
                    .addToBackStack("explore")
                    .commit()
            }

            1 -> {
                BrowseMediaActivity.intentWithFilters(MediaType.ANIME).startFromFragment(fragment)
            }

            else -> {
                BrowseMediaActivity.intentWithFilters(MediaType.MANGA).startFromFragment(fragment)
            }
        }
    }
}
