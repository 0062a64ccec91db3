/*
 * Swipe-to-refresh handler that reloads whichever listing the held fragment's view model is
 * showing, passing true to either query.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ForumBrowseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ForumBrowseFragment fragment;

    public ForumBrowseRefreshListener(ForumBrowseFragment forumBrowseFragment) {
        this.fragment = forumBrowseFragment;
    }

    @Override
    public final void onRefresh() {
        ForumBrowseFragment forumBrowseFragment = this.fragment;
        // Overview mode reloads the overview and returns early; every other mode falls through and
        // reloads the thread list.
        if (forumBrowseFragment.getViewModel().getMode() == ForumBrowseViewModel.Mode.Overview) {
            forumBrowseFragment.getViewModel().queryOverview(true);
            return;
        }
        forumBrowseFragment.getViewModel().queryThreads(true);
    }
}
