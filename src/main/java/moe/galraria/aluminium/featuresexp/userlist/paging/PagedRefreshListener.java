/*
 * On each swipe-to-refresh gesture, casts the held fragment to one of two paged fragment classes
 * according to type and calls refresh on the VMPagedData it returns.
 */
package moe.galraria.aluminium.featuresexp.userlist.paging;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


// Shared swipe-to-refresh listener; the type selects which paged fragment gets refreshed.
public final class PagedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;

    public final Fragment fragment;

    public PagedRefreshListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Only 0 selects PagedFragment. Every other value, negatives included, selects
        // PagedFragment2, so a fragment of the other class throws ClassCastException here.
        switch (this.type) {
            case 0: {
                VMPagedData pagedData = ((PagedFragment) this.fragment).getPagedData();
                pagedData.refresh();
                return;
            }
            default: {
                VMPagedData pagedData = ((PagedFragment2) this.fragment).getPagedData();
                pagedData.refresh();
                return;
            }
        }
    }
}
