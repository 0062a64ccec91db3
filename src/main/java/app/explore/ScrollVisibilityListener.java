/*
 * Keeps pull-to-refresh usable only when the scroll view is at its very top.
 */
package app.explore;

import android.view.View;

import moe.galraria.aluminium.featuresexp.explore.ExploreFragment;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final ExploreFragment fragment;

    public ScrollVisibilityListener(ExploreFragment exploreFragment) {
        this.fragment = exploreFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY of exactly 0 enables swipe refresh, and any other offset disables it, so a
        // pull while scrolled down starts no refresh.
        this.fragment.getBinding().swipeRefresh.setEnabled(scrollY == 0);
    }
}
