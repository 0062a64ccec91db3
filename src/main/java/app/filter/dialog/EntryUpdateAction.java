/*
 * Wraps a deferred action as a Kotlin Function0, with variant picking what invoke does. Variants 0
 * and 1 behave identically: the boolean picks which of two stored callbacks runs, the first when
 * true and the second when false. Any other variant is set up only by the three-argument
 * constructor and adds progress to a home-list entry through the fragment's view model. The kind
 * and fragment fields are typed Object because they hold callbacks in the first case and an entry
 * and a fragment in the second.
 */
package app.filter.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moe.galraria.aluminium.core.data.api.media.MediaView;
import moe.galraria.aluminium.core.data.api.medialist.CurrentView;
import moe.galraria.aluminium.core.data.api.medialist.EntryView;
import moe.galraria.aluminium.features.home.HomeFragment;
import moe.galraria.aluminium.features.home.HomeViewModel;
import moe.galraria.aluminium.type.MediaType;

public final class EntryUpdateAction implements Function0 {
    public final int variant;
    public final boolean flag;
    public final Object fragment;
    public final Object kind;

    public EntryUpdateAction(CurrentView.Entry entry, boolean z, HomeFragment homeFragment) {
        this.variant = 2;
        this.kind = entry;
        this.flag = z;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.kind;
                Function0 function02 = (Function0) this.fragment;
                if (this.flag) {
                    function0.invoke();
                } else {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function03 = (Function0) this.kind;
                Function0 function04 = (Function0) this.fragment;
                if (this.flag) {
                    function03.invoke();
                } else {
                    function04.invoke();
                }
                return Unit.INSTANCE;
            default:
                CurrentView.Entry entry = (CurrentView.Entry) this.kind;
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                MediaView mediaView = entry.getMedia();
                EntryView entryView = entry.getEntry();
                int i2 = entryView.getId();
                MediaType mediaType = mediaView.getType();
                MediaType mediaType2 = MediaType.MANGA;
                // Only manga with the flag set sends volumes: the call passes null progress and
                // the current volume count, with a missing count read as 0. For example, a manga
                // entry at 4 volumes sends (id, null, 4).
                if (mediaType == mediaType2 && this.flag) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    Integer progressVolumes = entryView.getProgressVolumes();
                    viewModel.launchAddProgress(i2, (Integer) null, Integer.valueOf(progressVolumes != null ? progressVolumes.intValue() : 0));
                } else {
                    // Anime, or manga with the flag cleared, passes the entry's progress and null
                    // volumes instead.
                    homeFragment.getViewModel().launchAddProgress(i2, entryView.getProgress(), (Integer) null);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor for variants 0 and 1. The first callback goes into kind and the second
     * into fragment, so true runs function0 and false runs function02.
     */
    public EntryUpdateAction(boolean z, Function0 function0, Function0 function02, int i) {
        this.variant = i;
        this.flag = z;
        this.kind = function0;
        this.fragment = function02;
    }
}
