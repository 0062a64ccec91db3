/*
 * Dispatches clicks in the forum browse fragment to navigation or to its view model, with the int
 * kind choosing the action. Kind 0 starts the thread editor from the fragment and kind 1 switches
 * the UI state to overview mode. Kinds 2 to 6 set the feed to Recent, New, Subscribed, Saved and
 * MyThreads, and any other kind toggles refreshing. Each click calls getViewModel() again rather
 * than keeping a view model reference.
 */
package forum.browse.actions;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

import moe.galraria.aluminium.features.forum.ui.browser.enums.Feed;
import moe.galraria.aluminium.features.forum.ui.threadeditor.ThreadEditorActivity;
import moe.galraria.aluminium.v1.features.forum.browse.ForumBrowse2Fragment;
import moe.galraria.aluminium.v1.features.forum.browse.ForumUiState;
import moe.galraria.aluminium.v1.features.forum.browse.Mode;

public final /* synthetic */ class ForumBrowseClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ForumBrowse2Fragment fragment;

    public /* synthetic */ ForumBrowseClickListener(ForumBrowse2Fragment forumBrowse2Fragment, int i) {
        this.kind = i;
        this.fragment = forumBrowse2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ThreadEditorActivity.Companion.newIntentBlueprint().startFromFragment(this.fragment);
                return;
            case 1:
                MutableStateFlow mutableStateFlow = this.fragment.getViewModel().getState();
                // Compare-and-set loop: the copy is built from the value just read. If another
                // writer changed the state in between, compareAndSet fails and the loop retries
                // with the newer value, so no concurrent update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ForumUiState forumUiState = (ForumUiState) value;
                    // The copy keeps the loading flag, error, overview and threads, but sets the
                    // third field to false and the mode to Mode.Overview.
                    if (mutableStateFlow.compareAndSet(value, forumUiState.copy(forumUiState.isLoading(), forumUiState.getError(), false, Mode.Overview.INSTANCE, forumUiState.getOverview(), forumUiState.getThreads()))) {
                        return;
                    }
                }
            case 2:
                this.fragment.getViewModel().setFeed(Feed.Recent);
                return;
            case 3:
                this.fragment.getViewModel().setFeed(Feed.New);
                return;
            case 4:
                this.fragment.getViewModel().setFeed(Feed.Subscribed);
                return;
            case 5:
                this.fragment.getViewModel().setFeed(Feed.Saved);
                return;
            case 6:
                this.fragment.getViewModel().setFeed(Feed.MyThreads);
                return;
            default:
                this.fragment.getViewModel().toggleRefreshing();
                return;
        }
    }
}
