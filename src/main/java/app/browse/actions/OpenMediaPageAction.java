/*
 * Opens the details page of one media item from the browse screen when invoked. Both kinds read
 * the medium's id, build an intent for MediaPage2Activity, start it from the held activity and
 * return Unit.
 */
package app.browse.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.GetMediaPageQuery;
import moe.galraria.aluminium.featuresexp.exploremedia.ui.BrowseMediaActivity;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;

public final class OpenMediaPageAction implements Function0 {
    /**
     * Any value works: kind 0 and every other value take the same path.
     */
    public final int kind;
    public final GetMediaPageQuery.Medium medium;
    public final BrowseMediaActivity activity;

    public OpenMediaPageAction(GetMediaPageQuery.Medium medium, BrowseMediaActivity activity,
                               int kind) {
        this.kind = kind;
        this.medium = medium;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The id is read at invoke time, not at construction.
                int i = this.medium.getId();
                MediaPage2Activity.createIntent(i).start(this.activity);
                return Unit.INSTANCE;
            }
            default: {
                int i2 = this.medium.getId();
                MediaPage2Activity.createIntent(i2).start(this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
