package moe.galraria.aluminium.features.forum.ui.thread;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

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
   public final Object f() {
      switch (this.action) {
         case 0:
            ForumThreadActivity.Companion companion = ForumThreadActivity.Companion;
            ForumThreadViewModel viewModel = this.activity.getViewModel();
            // Launched, not awaited, so f returns Unit at once while paging continues in the
            // coroutine.
            BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ForumThreadViewModel$previousPage$1(viewModel, null), 3);
            return Unit.a;
         case 1:
            companion = ForumThreadActivity.Companion;
            viewModel = this.activity.getViewModel();
            BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ForumThreadViewModel$nextPage$1(viewModel, null), 3);
            return Unit.a;
         default:
            companion = ForumThreadActivity.Companion;
            viewModel = this.activity.getViewModel();
            BuildersKt.c(ViewModelKt.a(viewModel), null, null, new ForumThreadViewModel$queryForumThread$1(viewModel, null), 3);
            return Unit.a;
      }
   }
}
