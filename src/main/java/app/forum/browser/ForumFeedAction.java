/*
 * Wraps forum browser actions as Kotlin no-argument functions, each instance bound to one fragment
 * and one alpha choice. Three choices open a feed for a category through the fragment's showFeed,
 * and any other alpha asks the fragment's view model to refresh instead.
 */
package app.forum.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.api.forum.Category;
import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment;
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed;

public final class ForumFeedAction implements Function0 {
    public final int alpha;
    public final ForumBrowseFragment fragment;

    public ForumFeedAction(ForumBrowseFragment forumBrowseFragment, int i) {
        this.alpha = i;
        this.fragment = forumBrowseFragment;
    }

    @Override
    public final Object invoke() {
        // Alpha 0 shows Recent for All, 1 shows New for All, and 2 shows Recent for
        // ReleaseDiscussion; 3 or any other value calls refresh(false).
        switch (this.alpha) {
            case 0: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.showFeed(Feed.Recent, Category.All);
                return Unit.INSTANCE;
            }
            case 1: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.showFeed(Feed.New, Category.All);
                return Unit.INSTANCE;
            }
            case 2: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.showFeed(Feed.Recent, Category.ReleaseDiscussion);
                return Unit.INSTANCE;
            }
            default: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.getViewModel().refresh(false);
                return Unit.INSTANCE;
            }
        }
    }
}
