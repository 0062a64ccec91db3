/*
 * Forwards a pair of views to EntryInteraction.showPreviewFromFragment together with the held
 * fragment and the id of the held MediaView. Both mode branches make the same call, so mode does
 * not change the result, and non-View arguments throw ClassCastException.
 */
package app.favorites

import android.view.View
import kotlin.jvm.functions.Function2
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.presentation.interaction.EntryInteraction
import moe.galraria.aluminium.featuresexp.user.favorites.FavoriteListFragment

class FavoriteItemClickHandler(
    val mode: Int,
    val view: MediaView,
    val fragment: FavoriteListFragment
) : Function2<Any?, Any?, Any?> {

    override fun invoke(v1: Any?, v2: Any?): Any? {
        v1 as View
        v2 as View
        when (mode) {
            0 -> {
                EntryInteraction.showPreviewFromFragment(fragment, view.id, v1, v2)
                return Unit
            }
            else -> {
                EntryInteraction.showPreviewFromFragment(fragment, view.id, v1, v2)
                return Unit
            }
        }
    }
}
