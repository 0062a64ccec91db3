/*
 * Swipe-to-refresh listener that reloads the explore page through the fragment's view model and
 * ignores the gesture while a load is already running.
 */
package moe.galraria.aluminium.featuresexp.explore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import moe.galraria.aluminium.ui.common.UiState2;

public final class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ExploreFragment fragment;

  public ExploreRefreshListener(ExploreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    // The view model is looked up from the fragment on each refresh rather than stored in this
    // listener.
    ExploreViewModel model = fragment.getViewModel();
    // Skip when a page load is already running.
    if (!((UiState2) model.getUiState().getValue()).isLoading()) {
      model.launchExplorePage(true);
    }
  }
}
