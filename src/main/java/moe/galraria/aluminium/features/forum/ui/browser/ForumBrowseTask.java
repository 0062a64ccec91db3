/*
 * Deferred action bound to a browse fragment. Its int code picks which view-model query invoke
 * runs, and invoke always returns Unit.
 */
package moe.galraria.aluminium.features.forum.ui.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForumBrowseTask implements Function0 {
    public final int action;
    public final ForumBrowseFragment fragment;

    public ForumBrowseTask(ForumBrowseFragment forumBrowseFragment, int i) {
        this.action = i;
        this.fragment = forumBrowseFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ForumBrowseFragment this_with = this.fragment;
        // Code 0 reloads the overview with false. Any other code, such as 1, asks for more
        // threads, but only while getCanLoadMore is true; otherwise it does nothing.
        switch (i) {
            case 0:
                this_with.getViewModel().queryOverview(false);
                return Unit.INSTANCE;
            default:
                if (this_with.getViewModel().getCanLoadMore()) {
                    this_with.getViewModel().queryMoreThreads();
                }
                return Unit.INSTANCE;
        }
    }
}
