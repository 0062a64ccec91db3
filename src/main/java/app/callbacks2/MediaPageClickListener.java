/*
 * Handles clicks on the media page screen, with the constructor's integer choosing the action. 0
 * sends a back press to the activity's dispatcher, 1 asks the view model to query media info
 * again, and any other value opens the entry editor. The editor path reads the page view from the
 * activity's view model and builds an ExtraEntryInfo from the media's id, type, user-preferred
 * title and cover image, plus the list status found by the local list reader. The editor is
 * launched through the activity's result launcher, so its result returns to this activity.
 */
package app.callbacks2;

import android.view.View;

import moe.galraria.aluminium.api.media.CoverImage;
import moe.galraria.aluminium.core.data.api.media.MediaOptionalEntryView;
import moe.galraria.aluminium.core.data.api.media.MediaPageView;
import moe.galraria.aluminium.core.data.api.media.MediaViewDetailed;
import moe.galraria.aluminium.core.data.api.medialist.EntryView;
import moe.galraria.aluminium.features.entryeditor.data.ExtraEntryInfo;
import moe.galraria.aluminium.features.entryeditor.presentation.EntryEditor3Activity;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity;
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2ViewModel;
import moe.galraria.aluminium.type.MediaListStatus;
import moe.galraria.aluminium.type.MediaType;

public final class MediaPageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 leads to the entry editor.
     */
    public final int variant;
    public final MediaPage2Activity activity;

    public MediaPageClickListener(MediaPage2Activity mediaPage2Activity, int i) {
        this.variant = i;
        this.activity = mediaPage2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.activity.getViewModel().queryMediaInfo();
                return;
            default:
                MediaPage2Activity mediaPage2Activity = this.activity;
                MediaPage2ViewModel viewModel = mediaPage2Activity.getViewModel();
                MediaPageView mediaPageView = viewModel.getPageView();
                // Status stays null when the local list reader has nothing for this id or its
                // entry is null, so media not on the user's list reaches the editor with a null
                // status.
                MediaListStatus mediaListStatus = null;
                ExtraEntryInfo extraEntryInfo = null;
                if (mediaPageView != null) {
                    MediaViewDetailed media = mediaPageView.getMedia();
                    int id = media.getId();
                    MediaType type = media.getType();
                    String title = media.getTitle().getUserPreferred();
                    CoverImage coverImage = media.getCoverImage();
                    // The lookup uses the media id taken above, so the status always belongs to
                    // the media shown on the page.
                    MediaOptionalEntryView optionalEntryView = viewModel.getLocalListReader().read(id);
                    if (optionalEntryView != null) {
                        EntryView entry = optionalEntryView.getEntry();
                        if (entry != null) {
                            mediaListStatus = entry.getStatus();
                        }
                    }
                    extraEntryInfo = new ExtraEntryInfo(id, type, title, coverImage, mediaListStatus);
                }
                // While the page view is still null, extraEntryInfo stays null and the click does
                // nothing instead of opening an editor.
                if (extraEntryInfo != null) {
                    EntryEditor3Activity.Companion.createIntent(extraEntryInfo).launch(mediaPage2Activity, mediaPage2Activity.getActivityResultLauncher());
                }
                return;
        }
    }
}
