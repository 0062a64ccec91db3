/*
 * Deferred load-more action for the search fragment. Both codes mark the view model as loading and
 * call queryMore; they differ only in the guard.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForumSearchLoadMoreTask implements Function0 {
    public final int action;
    public final ForumSearchFragment fragment;

    public ForumSearchLoadMoreTask(ForumSearchFragment forumSearchFragment, int i) {
        this.action = i;
        this.fragment = forumSearchFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ForumSearchFragment this_with = this.fragment;
        switch (i) {
            case 0:
                ForumSearchViewModel model = this_with.getViewModel();
                // Code 0 loads without checking. The flag is set before queryMore so the guarded
                // branch below sees a load already underway.
                model.setLoadingMore(true);
                model.queryMore();
                return Unit.INSTANCE;
            default:
                // Any other code starts a load only when none is flagged, so repeated triggers
                // during a load do nothing.
                if (!this_with.getViewModel().isLoadingMore()) {
                    ForumSearchViewModel model2 = this_with.getViewModel();
                    model2.setLoadingMore(true);
                    model2.queryMore();
                }
                return Unit.INSTANCE;
        }
    }
}
