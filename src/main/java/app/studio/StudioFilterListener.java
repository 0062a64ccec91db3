/*
 * Serves as both the swipe-to-refresh and the filter-group listener for a studio page. Each path
 * ends by refreshing the view model's paged works, so the list reloads with the current saved
 * filter.
 */
package app.studio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import moe.galraria.aluminium.core.presentation.FilterGroupListener;
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity;
import moe.galraria.aluminium.features.studiodetails.StudioPageViewModel;

public final class StudioFilterListener implements SwipeRefreshLayout.OnRefreshListener, FilterGroupListener {
    public final StudioPageActivity activity;

    public StudioFilterListener(StudioPageActivity studioPageActivity) {
        this.activity = studioPageActivity;
    }

    @Override // moe.galraria.aluminium.core.presentation.FilterGroupListener
    public final void onFilterChanged(int i, boolean z) {
        StudioPageActivity.Companion companion = StudioPageActivity.Companion;
        StudioPageActivity activity = this.activity;
        StudioPageViewModel viewModel = activity.getViewModel();
        // When the filter is enabled, option 0 stores true and any other option stores false. For
        // example, i=1 with z=true stores false, and z=false stores null, which clears the
        // "onMyList" filter.
        viewModel.getSavedState().set("onMyList", z ? Boolean.valueOf(i == 0) : null);
        // The refresh comes after the saved-state write, so the reload uses the new filter value.
        activity.getViewModel().getPagedWorks().refresh();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        StudioPageActivity.Companion companion = StudioPageActivity.Companion;
        StudioPageActivity activity = this.activity;
        // A pull-to-refresh reloads with whatever filter is already saved.
        activity.getViewModel().getPagedWorks().refresh();
    }
}
