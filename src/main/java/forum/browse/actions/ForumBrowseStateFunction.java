/*
 * Wraps forum browse view model actions and state queries as no-argument functions, selected by
 * kind. Kinds 0 to 2 start browsing Recent in All, New in All, and Recent in ReleaseDiscussion.
 * Kinds 3 and 4 return the thread count and the loading flag from the current state, and any other
 * kind loads the next page.
 */
package forum.browse.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.forum.Category;
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed;
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment;
import moe.galraria.aluminium.v1.features.forum.browse.ForumUiState;
import moe.galraria.aluminium.v1.features.forum.browse.Mode;

public final /* synthetic */ class ForumBrowseStateFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ForumBrowse2Fragment fragment;

    public /* synthetic */ ForumBrowseStateFunction(ForumBrowse2Fragment forumBrowse2Fragment, int i) {
        this.kind = i;
        this.fragment = forumBrowse2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        final ForumBrowse2Fragment forumBrowse2Fragment = this.fragment;
        switch (i) {
            case 0:
                forumBrowse2Fragment.getViewModel().browse(Feed.Recent, Category.All);
                return Unit.INSTANCE;
            case 1:
                forumBrowse2Fragment.getViewModel().browse(Feed.New, Category.All);
                return Unit.INSTANCE;
            case 2:
                forumBrowse2Fragment.getViewModel().browse(Feed.Recent, Category.ReleaseDiscussion);
                return Unit.INSTANCE;
            case 3:
                // Reads the state value at call time, so the next call may give a different
                // result; e.g. 25 loaded threads returns Integer 25.
                return Integer.valueOf(((ForumUiState) forumBrowse2Fragment.getViewModel().getState().getValue()).getThreads().size());
            case 4:
                return Boolean.valueOf(((ForumUiState) forumBrowse2Fragment.getViewModel().getState().getValue()).isLoading());
            default:
                Mode mode = ((ForumUiState) forumBrowse2Fragment.getViewModel().getState().getValue()).getMode();
                // The next page loads only in Browse mode. In any other mode, such as Overview,
                // the call does nothing and still returns Unit.
                if (!(mode instanceof Mode.Browse)) mode = null;
                if (mode != null) {
                    forumBrowse2Fragment.getViewModel().loadNextPage();
                }
                return Unit.INSTANCE;
        }
    }
}
