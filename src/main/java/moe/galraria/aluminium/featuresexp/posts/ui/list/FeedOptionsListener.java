package moe.galraria.aluminium.featuresexp.posts.ui.list;

import android.widget.CompoundButton;

import kotlinx.coroutines.BuildersKt;

public final class FeedOptionsListener implements CompoundButton.OnCheckedChangeListener {

    public final FeedFragment fragment;

    public FeedOptionsListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean second) {
        int defaultState = FeedFragment.defaultState;
        FeedFragment feedFragment = fragment;
        FeedViewModel viewModel = feedFragment.getViewModel();
        // isGlobal is the inverse of the switch: checked means not global.
        boolean global = second == false;
        PersistentFeedOptionsProvider options = viewModel.feedOptions;
        // Only a real change stores the flag and resets; a callback repeating the current state
        // does nothing.
        if (options.isGlobal != global) {
            options.isGlobal = global;
            BuildersKt.c(options.scope, null, null, new PersistentFeedOptionsProvider$isGlobal$1(options, global, null), 3);
            options.onReset.f();
        }
    }
}
