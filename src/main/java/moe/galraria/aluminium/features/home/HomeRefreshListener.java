package moe.galraria.aluminium.features.home;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

/**
 * Swipe-to-refresh listener that launches a reload of the current list without waiting for it to
 * finish.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final HomeFragment fragment;

   public HomeRefreshListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void g() {
      int i = HomeFragment.INIT_MARKER;
      HomeViewModel viewModel = this.fragment.getViewModel();
      BuildersKt.c(ViewModelKt.a(viewModel), null, null, new HomeViewModel$queryCurrentList2$1(viewModel, null), 3);
   }
}
