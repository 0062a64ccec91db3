/*
 * Click callback that passes the view, comment and author flag to the activity's options menu.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import android.view.View

class CommentOptionsHandler(
  val activity: ForumThreadActivity,
  val commentUiModel: ThreadCommentUiModel,
  val isAuthor: Boolean
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    activity.showCommentOptions(view, commentUiModel, isAuthor)
  }
}
