package moe.galraria.aluminium.featuresexp.userlist.paging;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;

// Shared swipe-to-refresh listener; the type selects which paged fragment gets refreshed.
public final class PagedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the cast in onRefresh: 0 means a PagedFragment, any other value means a
     * PagedFragment2.
     */
    public final int type;

    /**
     * Must be the fragment type that matches type, or onRefresh throws ClassCastException.
     */
    public final Fragment fragment;

    public PagedRefreshListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0: {
                // Both branches start the same refresh on the fragment's paged data; only the cast
                // differs.
                VMPagedData pagedData = ((PagedFragment) this.fragment).getPagedData();
                BuildersKt.c(ViewModelKt.a(pagedData.viewModel), null, null, new VMPagedData$refresh$1(pagedData, null), 3);
                return;
            }
            default: {
                VMPagedData pagedData = ((PagedFragment2) this.fragment).getPagedData();
                BuildersKt.c(ViewModelKt.a(pagedData.viewModel), null, null, new VMPagedData$refresh$1(pagedData, null), 3);
                return;
            }
        }
    }
}
