/*
 * Callback that toggles the like on its comment through the view model, passing the item's
 * sendLike as the result callback.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.features.forum.ui.thread.adapter.ThreadCommentItem

class LikeCommentHandler(
  val activity: ForumThreadActivity,
  val commentUiModel: ThreadCommentUiModel
) : Function1<ThreadCommentItem, Unit> {
  override fun invoke(item: ThreadCommentItem) {
    activity.viewModel.toggleLikeComment(
      commentUiModel.comment.id,
      item::sendLike
    )
  }
}
