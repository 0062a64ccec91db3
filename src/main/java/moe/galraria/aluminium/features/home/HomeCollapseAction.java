/*
 * When invoked, toggles the collapsed state of one home section in the fragment's view model,
 * chosen by the stored action code.
 */
package moe.galraria.aluminium.features.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeCollapseAction implements Function0<Unit> {
   // 0: toggle the anime section, otherwise the manga section
   public final int action;
   public final HomeFragment fragment;

   public HomeCollapseAction(HomeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      switch (this.action) {
         case 0:
            HomeViewModel viewModel = this.fragment.getViewModel();
            viewModel.toggleAnimeCollapsed();
            return Unit.INSTANCE;
         // Any code other than 0, such as 1 or -1, ends up here and toggles the manga section.
         default:
            viewModel = this.fragment.getViewModel();
            viewModel.toggleMangaCollapsed();
            return Unit.INSTANCE;
      }
   }
}
