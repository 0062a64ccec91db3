/*
 * Turns a toggle on the feed screen into the feed options' global flag, inverted so that a checked
 * button means not global. The flag is written and the options' reset callback fired only when the
 * value really changes, so a repeated event with the same state does nothing.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list;

import android.widget.CompoundButton;

public final class FeedOptionsListener implements CompoundButton.OnCheckedChangeListener {

    public final FeedFragment fragment;

    public FeedOptionsListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean second) {
        FeedFragment feedFragment = fragment;
        FeedViewModel viewModel = feedFragment.getViewModel();
        // Checked (true) gives global false; unchecked (false) gives global true.
        boolean global = second == false;
        PersistentFeedOptionsProvider options = viewModel.getFeedOptions();
        if (options.isGlobal() != global) {
            // The setter also stores the flag on the options' scope.
            options.setGlobal(global);
            options.getOnReset().invoke();
        }
    }
}
