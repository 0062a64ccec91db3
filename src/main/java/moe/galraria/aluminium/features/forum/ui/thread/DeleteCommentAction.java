package moe.galraria.aluminium.features.forum.ui.thread;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that launches deletion of one comment in the view model's scope and returns without
 * waiting.
 */
public final class DeleteCommentAction implements Function0 {
   public final ForumThreadActivity activity;
   public final ThreadCommentUiModel comment;

   public DeleteCommentAction(ForumThreadActivity activity, ThreadCommentUiModel comment) {
      this.activity = activity;
      this.comment = comment;
   }

   @Override
   public final Object f() {
      ForumThreadActivity.Companion companion = ForumThreadActivity.Companion;
      ForumThreadViewModel viewModel = this.activity.getViewModel();
      // Only the id is passed into the coroutine, not the comment model itself.
      int commentId = this.comment.comment.commentId;
      BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ForumThreadViewModel$deleteComment$1(commentId, null, viewModel), 3);
      return Unit.a;
   }
}
