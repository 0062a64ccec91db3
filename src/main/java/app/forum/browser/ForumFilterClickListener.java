/*
 * Routes clicks on forum browser controls to the fragment, with the alpha set when the listener is
 * built deciding the effect. Most values switch the selected feed through selectFeed, one calls
 * the fragment's openFilters, and the rest start the thread editor activity from this fragment.
 * One class covers every choice, and the alpha stored in each instance picks which one runs.
 */
package app.forum.browser;

import android.view.View;

import moe.galraria.aluminium.features.forum.ui.browser.ForumBrowseFragment;
import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;

public final class ForumFilterClickListener implements View.OnClickListener {
    public final int alpha;
    public final ForumBrowseFragment fragment;

    public ForumFilterClickListener(ForumBrowseFragment forumBrowseFragment, int i) {
        this.alpha = i;
        this.fragment = forumBrowseFragment;
    }

    @Override
    public final void onClick(View view) {
        // Alpha 0 to 4 select Recent, New, Subscribed, Saved and MyThreads; 5 calls openFilters; 6
        // or any other value builds a ThreadEditorActivity intent blueprint and starts it from the
        // fragment.
        switch (this.alpha) {
            case 0: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.selectFeed(Feed.Recent);
                return;
            }
            case 1: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.selectFeed(Feed.New);
                return;
            }
            case 2: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.selectFeed(Feed.Subscribed);
                return;
            }
            case 3: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.selectFeed(Feed.Saved);
                return;
            }
            case 4: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.selectFeed(Feed.MyThreads);
                return;
            }
            case 5: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                this.fragment.openFilters();
                return;
            }
            default: {
                int marker = ForumBrowseFragment.INIT_MARKER;
                ThreadEditorActivity.Companion.newIntentBlueprint().startFromFragment(this.fragment);
                return;
            }
        }
    }
}
