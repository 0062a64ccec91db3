/*
 * Kotlin no-argument callback that asks the activity's MediaList3ViewModel to query the media
 * list, then returns Unit.
 */
package moe.galraria.aluminium.features.medialistbrowser.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MediaList2QueryAction implements Function0<Unit> {
    // The view model is read from this activity on each invoke, not at construction.
    public final MediaList2Activity activity;

    public MediaList2QueryAction(MediaList2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        return queryMediaList();
    }

    private Unit queryMediaList() {
        MediaList3ViewModel mediaList3ViewModel = activity.getViewModel();
        mediaList3ViewModel.queryMediaList();
        return Unit.INSTANCE;
    }
}
