/*
 * Counts nested pre-scroll steps that the AppBarLayout's default behavior fully consumes, adding
 * twenty times each counted dy to totalScroll, and clears that state when the nested scroll stops.
 * onNestedPreScroll builds the state and onStopNestedScroll resets it, and the two share the three
 * public fields.
 */
package moe.galraria.aluminium.core.ui.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

@Deprecated
public class NestedScrollViewBehavior extends AppBarLayout.Behavior {
    public WeakReference<AppBarLayout> appBarLayoutRef;
    public int totalScroll = 0;
    /**
     * Last dy seen by onNestedPreScroll, whether it was counted or not; a step counts only if it
     * differs from this by more than 4.
     */
    public int lastDy;

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        AppBarLayout abl = (AppBarLayout) child;

        if (dy < 0) {
            totalScroll = 0;
        }

        // Only fully consumed downward scrolls whose step changed noticeably are counted.
        if (dy > 0 && consumed[1] == dy) {
            // Example: with lastDy 3, dy 10 and consumed 10, the gap is 7, so 200 is added; with
            // lastDy 10 and dy 12, the gap is 2 and nothing is added.
            if (4 < Math.abs(lastDy - dy)) {
                appBarLayoutRef = new WeakReference<>(abl);
                totalScroll += dy * 20;
            }
        }
        lastDy = dy;
    }

    @Override
    public final void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
        AppBarLayout abl = (AppBarLayout) child;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        AppBarLayout abl = (AppBarLayout) child;

        // If the app bar has been garbage collected, get() returns null and the counters carry
        // over into the next gesture.
        if (totalScroll > 0 &&
                appBarLayoutRef != null && appBarLayoutRef.get() != null) {
            AppBarLayout appBarLayout = (AppBarLayout) appBarLayoutRef.get();
            totalScroll = 0;
            lastDy = 0;
            appBarLayoutRef = null;
        }
    }
}
