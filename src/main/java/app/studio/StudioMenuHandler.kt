/*
 * Handles click callbacks on the studio page, with the kind fixed at construction choosing the
 * behaviour for every later call. Kind 0 expects a View and shows a themed popup of six media sort
 * options, whose listeners all report through one StudioPageCallback. Any other kind expects a
 * MenuItem and opens a share sheet for the current studio.
 */
package app.studio

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import me.saket.cascade.addMenuItemRes
import app.menu.sort.MediaSortMenuListener
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.studiodetails.StudioPageActivity
import moe.galraria.aluminium.features.studiodetails.StudioPageCallback
import moe.galraria.aluminium.ui.dialog.share.ShareContent
import moe.galraria.aluminium.ui.dialog.share.ShareSheet

class StudioMenuHandler(
    val activity: StudioPageActivity,
    val kind: Int
) : (Any) -> Any {
    // kind 0 shows the sort popup anchored to the clicked view; any other kind shares the studio
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val v = p1 as View
            // All six listeners share this one callback and differ only by the index passed with
            // it, which runs 0 to 5 in menu order.
            val callback = StudioPageCallback(activity, 0)
            val wrapper = ContextThemeWrapper(activity, R.style.Widget_Aluminium_PopupMenuActual)
            val popup = PopupMenu(wrapper, v)
            val menu = popup.menu
            menu.addMenuItemRes(R.string.MediaSort_Popularity, 0, MediaSortMenuListener(callback, 0))
            menu.addMenuItemRes(R.string.MediaSort_AverageScore, 0, MediaSortMenuListener(callback, 1))
            menu.addMenuItemRes(R.string.MediaSort_Favorites, 0, MediaSortMenuListener(callback, 2))
            menu.addMenuItemRes(R.string.MediaSort_Newest, 0, MediaSortMenuListener(callback, 3))
            menu.addMenuItemRes(R.string.MediaSort_Oldest, 0, MediaSortMenuListener(callback, 4))
            menu.addMenuItemRes(R.string.MediaSort_Title, 0, MediaSortMenuListener(callback, 5))
            popup.show()
            Unit
        }
        else -> {
            val item = p1 as MenuItem
            // The id and name are read from the view model's studio when the click happens, so the
            // share content matches whatever studio is loaded at that moment.
            val id = activity.viewModel.studio.id
            val name = activity.viewModel.studio.name
            ShareSheet(activity, ShareContent.Studio(id, name)).show()
            Unit
        }
    }
}
