/*
 * Callback that opens the entry editor for the previewed media. It builds an ExtraEntryInfo from
 * the MediaOptionalEntryView given at construction or, when that is null, from the extra cached by
 * the fragment's view model. It then starts EntryEditor3Activity through the fragment.
 */
package moe.galraria.aluminium.v1.features.preview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView;
import moe.galraria.aluminium.core.data.api.media.MediaView;
import moe.galraria.aluminium.core.data.api.medialist.EntryView;
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo;
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity;

public final class MediaPreviewEntryEditorOpener implements Function0<Unit> {
    public final MediaOptionalEntryView entry;
    public final MediaPreview2Fragment fragment;

    public MediaPreviewEntryEditorOpener(MediaOptionalEntryView entry, MediaPreview2Fragment fragment) {
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        ExtraEntryInfo extraEntryInfo;
        MediaOptionalEntryView mediaOptionalEntryView = this.entry;
        MediaPreview2Fragment media2Fragment = this.fragment;
        if (mediaOptionalEntryView != null) {
            MediaView mediaView = mediaOptionalEntryView.getMedia();
            EntryView entryView = mediaOptionalEntryView.getEntry();
            // Id, type, title text and cover come from the media, and getMedia() and getTitle()
            // are dereferenced without checks; status comes from the entry when one exists and is
            // null otherwise.
            extraEntryInfo = new ExtraEntryInfo(mediaView.getId(), mediaView.getType(), mediaView.getTitle().getText(), mediaView.getCoverImage(), entryView != null ? entryView.getStatus() : null);
        } else {
            // Without an entry, the extras are awaited synchronously from the view model's cache
            // read.
            try {
            // runBlocking holds the calling thread until the deferred cache value resolves, so
            // invoke returns only after the extras are known.
            extraEntryInfo = (ExtraEntryInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> media2Fragment.getViewModel().getCachedEntryExtra().await((Continuation) continuation));
            } catch (InterruptedException e) {
                // An interruption while blocking is rethrown as an unchecked IllegalStateException
                // that keeps the cause.
                throw new IllegalStateException(e);
            }
            // An empty cache gives null, and the call fails with a message instead of starting the
            // editor without extras.
            if (extraEntryInfo == null) {
                throw new IllegalStateException("Attempted to open Entry Editor from Media Preview, but there was no data in cache to create necessary extras");
            }
        }
        // Both branches reach this point with a non-null extraEntryInfo.
        EntryEditor3Activity.Companion.createIntent(extraEntryInfo).startFromFragment(media2Fragment);
        return Unit.INSTANCE;
    }
}
