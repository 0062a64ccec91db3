/*
 * Forwards each swipe-to-refresh gesture to the fragment's view model by calling
 * queryCurrentList2, getting the view model from the fragment afresh each time.
 */
package moe.galraria.aluminium.features.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final HomeFragment fragment;

   public HomeRefreshListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      HomeViewModel viewModel = this.fragment.getViewModel();
      viewModel.queryCurrentList2();
   }
}
