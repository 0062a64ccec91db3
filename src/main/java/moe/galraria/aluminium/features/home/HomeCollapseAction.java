package moe.galraria.aluminium.features.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that launches a collapse toggle for one home section in the view model's scope.
 */
public final class HomeCollapseAction implements Function0 {
   // 0: toggle the anime section, otherwise the manga section
   public final int action;
   public final HomeFragment fragment;

   public HomeCollapseAction(HomeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object f() {
      switch (this.action) {
         case 0:
            int i = HomeFragment.INIT_MARKER;
            HomeViewModel viewModel = this.fragment.getViewModel();
            BuildersKt.c(ViewModelKt.a(viewModel), null, null, new HomeViewModel$toggleAnimeCollapsed$1(viewModel, null), 3);
            return Unit.a;
         // Any code other than 0 lands on the manga toggle, so an unexpected code never throws.
         default:
            i = HomeFragment.INIT_MARKER;
            viewModel = this.fragment.getViewModel();
            BuildersKt.c(ViewModelKt.a(viewModel), null, null, new HomeViewModel$toggleMangaCollapsed$1(viewModel, null), 3);
            return Unit.a;
      }
   }
}
