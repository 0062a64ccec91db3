/*
 * Click actions for a media entry on the editable favorites screen, chosen by constructor argument
 * order. With the media view first, $id is 0, and invoke starts the media page built from the
 * entry's id from within the fragment. With the fragment first, $id is 1, and invoke toggles that
 * id in the view model's favorites. Both paths return Unit and keep no state between calls.
 */
package user.favoritesedit.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.media.MediaView;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;
import moe.galraria.aluminium.featuresexp.user.favoritesedit.presentation.fragment.EditableFavoritesFragment;

public final class MediaClickAction implements Function0 {
    public final MediaView mediaView;
    public final EditableFavoritesFragment fragment;
    public final int $id;

    public MediaClickAction(MediaView mediaView, EditableFavoritesFragment editableFavoritesFragment) {
        this.$id = 0;
        this.mediaView = mediaView;
        this.fragment = editableFavoritesFragment;
    }

    public MediaClickAction(EditableFavoritesFragment editableFavoritesFragment, MediaView mediaView) {
        this.$id = 1;
        this.fragment = editableFavoritesFragment;
        this.mediaView = mediaView;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                MediaPage2Activity.Companion companion = MediaPage2Activity.Companion;
                MediaView mediaView = this.mediaView;
                EditableFavoritesFragment editableFavoritesFragment = this.fragment;
                companion.getClass();
                // Only the media view's id is passed on, so the page intent is built from the id
                // alone.
                MediaPage2Activity.Companion.createIntent(mediaView.getId()).startFromFragment(editableFavoritesFragment);
                return Unit.INSTANCE;
            default:
                this.fragment.getViewModel().toggleFavorite(this.mediaView.getId());
                return Unit.INSTANCE;
        }
    }
}
