package moe.galraria.aluminium.features.medialistbrowser.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MediaList2QueryAction implements Function0 {
    public final MediaList2Activity activity;

    public MediaList2QueryAction(MediaList2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int marker = MediaList2Activity.initMarker;
        return queryMediaList();
    }

    private Unit queryMediaList() {
        MediaList3ViewModel mediaList3ViewModel = activity.getViewModel();
        // Runs in the view model's scope, so the query is tied to the view model's lifetime rather
        // than the activity's.
        BuildersKt.c(ViewModelKt.getViewModelScope(mediaList3ViewModel), null, null, new MediaList3ViewModel$queryMediaList$1(mediaList3ViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
