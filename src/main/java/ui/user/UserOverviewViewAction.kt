/*
 * Handles a view action on a media entry in a UserOverviewFragment. Depending on the mode, it
 * either shows a preview anchored to the view or starts the media page for the entry's id.
 */
package ui.user

import android.view.View
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserOverviewFragment

// modes 0 and 2 show a preview, the others open the media page
class UserOverviewViewAction(
        private val media: MediaView,
        private val fragment: UserOverviewFragment,
        private val mode: Int
) : Function1<View, Unit>{

    /**
     * Takes the fragment before the media and forwards both to the primary constructor in the
     * opposite order.
     */
    constructor(fragment: UserOverviewFragment, media: MediaView, mode: Int) : this(media, fragment, mode)

    override fun invoke(view: View) {
        when (mode){
            // The same view is passed for both view arguments of the preview.
            0 -> EntryInteraction.showPreviewFromFragment(fragment, media.id, view, view)
            1 -> MediaPage2Activity.createIntent(media.id).startFromFragment(fragment)
            2 -> EntryInteraction.showPreviewFromFragment(fragment, media.id, view, view)
            else -> MediaPage2Activity.createIntent(media.id).startFromFragment(fragment)
        }
    }
}
