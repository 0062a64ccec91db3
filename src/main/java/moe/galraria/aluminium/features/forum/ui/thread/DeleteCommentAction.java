/*
 * Deletes one comment when invoked: it passes the comment model's id to the activity's view model,
 * then returns Unit.
 */
package moe.galraria.aluminium.features.forum.ui.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteCommentAction implements Function0 {
   public final ForumThreadActivity activity;
   public final ThreadCommentUiModel comment;

   public DeleteCommentAction(ForumThreadActivity activity, ThreadCommentUiModel comment) {
      this.activity = activity;
      this.comment = comment;
   }

   @Override
   public final Object invoke() {
      ForumThreadViewModel viewModel = this.activity.getViewModel();
      // The id is read each time invoke runs, not when the action is built.
      int commentId = this.comment.getComment().getId();
      viewModel.deleteComment(commentId);
      return Unit.INSTANCE;
   }
}
