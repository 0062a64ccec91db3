/*
 * Turns a click on a sort-menu view into a call on the controller's sort callback or order
 * callback. The kind given at construction fixes the action: 0 to 6 each pick one MediaSortMode, 7
 * passes true to the order callback, and anything else passes false.
 */
package app.browse.actions;

import android.view.View;

import moe.galraria.aluminium.featuresexp.browse.media.domain.MediaSortMode;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.SortMenuController;

public final class SortMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final SortMenuController controller;

    public SortMenuClickListener(SortMenuController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The callbacks are fetched from the controller on each click rather than captured here.
        // For example, kind 3 sends Trending, while kind 8 or a negative kind falls through to
        // default and sends false.
        switch (this.kind) {
            case 0:
                this.controller.getSortCallback().invoke(MediaSortMode.Title);
                return;
            case 1:
                this.controller.getSortCallback().invoke(MediaSortMode.Popularity);
                return;
            case 2:
                this.controller.getSortCallback().invoke(MediaSortMode.Score);
                return;
            case 3:
                this.controller.getSortCallback().invoke(MediaSortMode.Trending);
                return;
            case 4:
                this.controller.getSortCallback().invoke(MediaSortMode.Favorites);
                return;
            case 5:
                this.controller.getSortCallback().invoke(MediaSortMode.DateAdded);
                return;
            case 6:
                this.controller.getSortCallback().invoke(MediaSortMode.ReleaseDate);
                return;
            case 7:
                this.controller.getOrderCallback().invoke(Boolean.TRUE);
                return;
            default:
                this.controller.getOrderCallback().invoke(Boolean.FALSE);
                return;
        }
    }
}
