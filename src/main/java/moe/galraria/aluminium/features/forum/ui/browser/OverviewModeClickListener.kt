/*
 * Switches the forum browser to overview mode on click. If another mode is active, it clears the
 * saved feed, stores the mode, retitles the toolbar, notifies the fragment, jumps to the top,
 * resets the category and queries the overview. Otherwise it only closes navigation; navigation is
 * refreshed in both cases.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.view.View
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Category

class OverviewModeClickListener(
  val fragment: ForumBrowseFragment
) : View.OnClickListener {
  override fun onClick(view: View) {
    val browseFragment = fragment
    if (browseFragment.viewModel.mode != ForumBrowseViewModel.Mode.Overview) {
      browseFragment.viewModel.savedStateHandle["feed"] = null
      browseFragment.viewModel.savedStateHandle["mode"] = ForumBrowseViewModel.Mode.Overview
      browseFragment.binding.toolbar.title = browseFragment.getString(R.string.Forum_FeedOverview)
      browseFragment.onModeChanged()
      browseFragment.onFeedChanged()
      browseFragment.binding.recyclerView.scrollToPosition(0)
      browseFragment.binding.recyclerView.stopScroll()
      browseFragment.closeNavigation()
      browseFragment.viewModel.selectCategory(Category.None)
      browseFragment.viewModel.queryOverview(false)
    } else {
      browseFragment.closeNavigation()
    }
    browseFragment.updateNavigation()
  }
}
