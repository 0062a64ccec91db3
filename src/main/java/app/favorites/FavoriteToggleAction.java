/*
 * Opens the media details screen for one favorite entry when called as a no-argument Kotlin
 * function. The constructor captures a branch selector, the MediaView and the hosting
 * FavoriteListFragment. On each call, invoke reads the view's numeric id, builds an intent with
 * MediaPage2Activity.Companion.createIntent and starts it from that fragment, then returns
 * Unit.INSTANCE.
 */
package app.favorites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.media.MediaView;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment;

public final class FavoriteToggleAction implements Function0 {
    /**
     * Branch selector read by invoke: 0 takes the first case and every other value takes the
     * default case.
     */
    public final int kind;
    public final MediaView view;
    public final FavoriteListFragment fragment;

    public FavoriteToggleAction(int i, MediaView mediaView, FavoriteListFragment favoriteListFragment) {
        this.kind = i;
        this.view = mediaView;
        this.fragment = favoriteListFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        int i = this.kind;
        FavoriteListFragment favoriteListFragment = this.fragment;
        MediaView mediaView = this.view;
        switch (i) {
            case 0:
                FavoriteListFragment.Companion fragmentCompanion = FavoriteListFragment.Companion;
                MediaPage2Activity.Companion companion = MediaPage2Activity.Companion;
                // Only the numeric id is taken from the view, so the intent is built from that id
                // alone.
                int i3 = mediaView.getId();
                companion.getClass();
                MediaPage2Activity.Companion.createIntent(i3).startFromFragment(favoriteListFragment);
                unit = Unit.INSTANCE;
                break;
            default:
                FavoriteListFragment.Companion fragmentCompanion2 = FavoriteListFragment.Companion;
                MediaPage2Activity.Companion companion2 = MediaPage2Activity.Companion;
                int i5 = mediaView.getId();
                companion2.getClass();
                MediaPage2Activity.Companion.createIntent(i5).startFromFragment(favoriteListFragment);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
