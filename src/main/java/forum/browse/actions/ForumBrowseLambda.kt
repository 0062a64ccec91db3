/*
 * Dispatches fragment callbacks by kind. Kind 1 opens a thread by topic id, and kind 0 forwards
 * back presses to the fragment's view model. Any other kind writes a chosen Category into the view
 * model's state flow through update.
 */
package forum.browse.actions

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment
import moe.galraria.aluminium.v1.features.forum.browse.Mode

class ForumBrowseLambda(val fragment: ForumBrowse2Fragment, val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    1 -> {
      val topicId = p1 as Int
      ForumThreadActivity.createIntentForThread(topicId).startFromFragment(fragment)
      Unit
    }
    0 -> {
      val callback = p1 as OnBackPressedCallback
      fragment.viewModel.onBackPressed()
      Unit
    }
    else -> {
      val choice = p1 as Category
      // Picking a category always ends up in browse mode
      fragment.viewModel.state.update {
        // Browse keeps its current feed and swaps only the category, while Overview switches to
        // the Recent feed.
        it.copy(
          mode = when (val mode = it.mode) {
            is Mode.Browse -> mode.copy(category = choice)
            is Mode.Overview -> Mode.Browse(Feed.Recent, choice)
          },
        )
      }
    }
  }
}
