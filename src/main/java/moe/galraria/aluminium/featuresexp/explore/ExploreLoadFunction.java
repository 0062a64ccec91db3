/*
 * Zero-argument callback that asks the fragment's view model to load the explore page unless a
 * load is already in progress. It returns Unit.
 */
package moe.galraria.aluminium.featuresexp.explore;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.ui.common.UiState2;

public final class ExploreLoadFunction implements Function0 {
  public final ExploreFragment fragment;

  public ExploreLoadFunction(ExploreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ExploreViewModel model = fragment.getViewModel();
    // Skip when a page load is already running.
    if (!((UiState2) model.getUiState().getValue()).isLoading()) {
      model.launchExplorePage(true);
    }
    // Function0 must return a value, so Unit stands for no result.
    return Unit.INSTANCE;
  }
}
