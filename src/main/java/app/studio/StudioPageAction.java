/*
 * Provides paging callbacks for a studio page as a Function0, chosen by the tag. Each call reads
 * the activity's view model at that moment, so it works on the current paged works list. Tag 0 and
 * tag 1 report state, while any other tag asks for the next page.
 */
package app.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.features.studiodetails.StudioPageActivity;

public final class StudioPageAction implements Function0 {
    public final StudioPageActivity activity;
    public final int tag;

    public StudioPageAction(StudioPageActivity studioPageActivity, int i) {
        this.tag = i;
        this.activity = studioPageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.tag;
        StudioPageActivity studioPageActivity = this.activity;
        switch (i) {
            case 0:
                StudioPageActivity.Companion companion = StudioPageActivity.Companion;
                // The count is one more than the loaded items, for example 20 loaded works give
                // 21.
                return Integer.valueOf(studioPageActivity.getViewModel().getPagedWorks().getItems().size() + 1);
            case 1:
                StudioPageActivity.Companion companion2 = StudioPageActivity.Companion;
                // Returns the paged list's has-more value unchanged.
                return studioPageActivity.getViewModel().getPagedWorks().getHasMore();
            case 2:
                StudioPageActivity.Companion companion3 = StudioPageActivity.Companion;
                // Tags 2, 3 and any other value not handled above all request the next page and
                // return Unit.
                studioPageActivity.getViewModel().getPagedWorks().loadNext();
                return Unit.INSTANCE;
            case 3:
                StudioPageActivity.Companion companion4 = StudioPageActivity.Companion;
                studioPageActivity.getViewModel().getPagedWorks().loadNext();
                return Unit.INSTANCE;
            default:
                StudioPageActivity.Companion companion5 = StudioPageActivity.Companion;
                studioPageActivity.getViewModel().getPagedWorks().loadNext();
                return Unit.INSTANCE;
        }
    }
}
