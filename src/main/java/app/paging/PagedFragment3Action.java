/*
 * Wraps one PagedFragment3 so that one Function0 class can act as several paging callbacks, chosen
 * by the tag. Unlike the PagedFragment2 variant, tag 1 reports loading state rather than whether
 * more pages exist.
 */
package app.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.featuresexp.userlist.paging.PagedFragment3;

public final class PagedFragment3Action implements Function0 {
    public final int tag;
    public final PagedFragment3 fragment;

    public PagedFragment3Action(PagedFragment3 pagedFragment3, int i) {
        this.tag = i;
        this.fragment = pagedFragment3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Tag 0 gives the current item count as an Integer. Tags 2, 3 and every other value not
        // handled above refresh the paged data and return Unit.
        switch (this.tag) {
            case 0:
                PagedFragment3 pagedFragment3 = this.fragment;
                // The size is read on each call, so it follows the data as pages load or refresh.
                return Integer.valueOf(pagedFragment3.getPagedData().getItems().size());
            case 1:
                PagedFragment3 pagedFragment32 = this.fragment;
                // Tag 1 reports whether a page load is running.
                return pagedFragment32.getPagedData().getLoading();
            case 2:
                PagedFragment3 pagedFragment33 = this.fragment;
                // Unit is returned so the result fits Function0's Object return type.
                pagedFragment33.getPagedData().refresh();
                return Unit.INSTANCE;
            case 3:
                PagedFragment3 pagedFragment34 = this.fragment;
                pagedFragment34.getPagedData().refresh();
                return Unit.INSTANCE;
            default:
                PagedFragment3 pagedFragment35 = this.fragment;
                pagedFragment35.getPagedData().refresh();
                return Unit.INSTANCE;
        }
    }
}
