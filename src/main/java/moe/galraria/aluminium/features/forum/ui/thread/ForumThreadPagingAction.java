package moe.galraria.aluminium.features.forum.ui.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback shared by three buttons, told apart by action; each launches work in the
 * view model's scope.
 */
public final class ForumThreadPagingAction implements Function0 {
   // 0: previous page, 1: next page, otherwise reload the thread
   public final int action;
   public final ForumThreadActivity activity;

   public ForumThreadPagingAction(ForumThreadActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0:
            ForumThreadViewModel viewModel = this.activity.getViewModel();
            // Launched, not awaited, so invoke returns Unit at once while paging continues in the
            // coroutine.
            viewModel.previousPage();
            return Unit.INSTANCE;
         case 1:
            viewModel = this.activity.getViewModel();
            viewModel.nextPage();
            return Unit.INSTANCE;
         default:
            viewModel = this.activity.getViewModel();
            viewModel.queryForumThread();
            return Unit.INSTANCE;
      }
   }
}
