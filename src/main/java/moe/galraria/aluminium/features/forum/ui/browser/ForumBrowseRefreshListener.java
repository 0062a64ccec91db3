package moe.galraria.aluminium.features.forum.ui.browser;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

public final class ForumBrowseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ForumBrowseFragment fragment;

    public ForumBrowseRefreshListener(ForumBrowseFragment forumBrowseFragment) {
        this.fragment = forumBrowseFragment;
    }

    @Override
    public final void onRefresh() {
        ForumBrowseFragment forumBrowseFragment = this.fragment;
        // In Overview mode the overview query is rerun. Any other mode reloads the thread list
        // instead.
        if (forumBrowseFragment.getViewModel().getMode() == ForumBrowseViewModel.Mode.Overview) {
            ForumBrowseViewModel model = forumBrowseFragment.getViewModel();
            BuildersKt.c(ViewModelKt.getViewModelScope(model), null, null, new ForumBrowseViewModel$queryOverview$1(model, true, null), 3);
            return;
        }
        forumBrowseFragment.getViewModel().queryThreads(true);
    }
}
