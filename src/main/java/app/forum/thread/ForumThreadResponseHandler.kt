/*
 * Runs one of three thread-screen callbacks picked by kind. Kind 1 opens the media page for a
 * MediaCategory's id. Kind 0 expands a reply, reveals its descendants in viewModel.comments, then
 * calls updateComments. Other kinds react to a load Response by toggling the progress indicator
 * and animating the list.
 */
package app.forum.thread

import moe.galraria.aluminium.api.forum.MediaCategory
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.dev.convenience.showSnackbar
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.ui.common.showApiError

class ForumThreadResponseHandler(
  val activity: ForumThreadActivity,
  val kind : Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    1 -> {
      val category = p1 as MediaCategory
      val id = category.id
      MediaPage2Activity.createIntent(id).startFromContext(activity)
      Unit
    }
    0 -> {
      val removeReplyId = p1 as Int
      val startIdx = activity.viewModel.comments.indexOfFirst {
        it.comment.id == removeReplyId
      }
      // indexOfFirst gives -1 for an unknown id, and check then throws IllegalStateException
      // instead of scanning from -1.
      check(startIdx != -1) { "Could not find this reply" }
      // Expand the reply and show its descendants, skipping those below a reply that stays collapsed
      var previousLevel = -1
      // Int.MAX_VALUE means no collapsed reply is open above, so every deeper item is shown.
      // Otherwise it holds the level of the nearest collapsed reply whose connectors.below is set.
      var hiddenLevel = Int.MAX_VALUE
      for (idx in startIdx until activity.viewModel.comments.size) {
        val item = activity.viewModel.comments[idx]
        if (idx == startIdx) {
          previousLevel = item.level
          activity.viewModel.comments[idx] = item.copy(collapsed = false)
          continue
        }
        if (item.level <= hiddenLevel) {
          hiddenLevel = if (item.collapsed && item.connectors.below) {
            item.level
          } else {
            Int.MAX_VALUE
          }
          // Example with levels 2,3,4,3,2 where the first 3 is collapsed: the 4 is skipped and
          // stays hidden, the second 3 resets hiddenLevel and is shown, and the final 2 ends the
          // subtree.
          if (item.level <= previousLevel) break
          activity.viewModel.comments[idx] = item.copy(hidden = false)
        }
      }
      activity.updateComments()
      Unit
    }
    else -> {
      val result = p1 as Response<*>
      with(activity) {
        when (result) {
          Response.Loading -> {
            binding.progressIndicator.show()
            // A reversed list slides away in the opposite direction.
            val offset = if (viewModel.isReversed) -hiddenOffset else hiddenOffset
            binding.recyclerView.animate().alpha(0F).translationY(offset)
              .setInterpolator(interpolator)
              .setDuration(animationDuration)
              .start()
          }
          is Response.Success<*> -> {
            binding.progressIndicator.hide()
            updateComments(diff = false)
            animateIn(viewModel.isReversed)
            viewModel
            if (viewModel.isReversed) {
              binding.recyclerView.scrollToPosition(1)
            } else {
              binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
          }
          is Response.Failure -> {
            binding.progressIndicator.hide()
            animateIn(!viewModel.isReversed)
            showApiError(activity, result.error) { error ->
              binding.root.showSnackbar(error.shortMessage)
            }
          }
        }
      }
      Unit
    }
  }
}
