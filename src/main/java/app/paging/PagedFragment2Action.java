/*
 * Wraps one PagedFragment2 so that a single Function0 class can serve as several paging callbacks,
 * chosen by the tag. Each call reads the fragment's paged data when it runs, not when it is built.
 */
package app.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment2;

public final class PagedFragment2Action implements Function0 {
    public final int tag;
    public final PagedFragment2 fragment;

    public PagedFragment2Action(PagedFragment2 pagedFragment2, int i) {
        this.tag = i;
        this.fragment = pagedFragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tag 0 returns the loaded item count, boxed as an Integer. Tag 1 returns the has-more
        // value. Tags 2, 3 and any other value refresh the data and return Unit.
        switch (this.tag) {
            case 0:
                PagedFragment2 pagedFragment2 = this.fragment;
                // The count is of items loaded so far, for example 0 before the first page
                // arrives.
                return Integer.valueOf(pagedFragment2.getPagedData().getItems().size());
            case 1:
                PagedFragment2 pagedFragment22 = this.fragment;
                return pagedFragment22.getPagedData().getHasMore();
            case 2:
                PagedFragment2 pagedFragment23 = this.fragment;
                // refresh is triggered for its side effect; callers get Unit, not a result.
                pagedFragment23.getPagedData().refresh();
                return Unit.INSTANCE;
            case 3:
                PagedFragment2 pagedFragment24 = this.fragment;
                pagedFragment24.getPagedData().refresh();
                return Unit.INSTANCE;
            default:
                PagedFragment2 pagedFragment25 = this.fragment;
                pagedFragment25.getPagedData().refresh();
                return Unit.INSTANCE;
        }
    }
}
