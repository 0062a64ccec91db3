/*
 * Serves as a single callback type for two toolbar actions, chosen by the integer it was built
 * with. One stores an incoming page number on the activity; the other works out the on-screen
 * rectangle of the navigation icon.
 */
package app.medialist

import android.widget.ImageButton
import androidx.core.view.children
import androidx.transition.Transition
import moe.galraria.aluminium.dev.getVisibleRect
import moe.galraria.aluminium.v1.features.medialist.ui.MediaList4Activity

class MediaListToolbarAction(val kind: Int, val activity: MediaList4Activity) :
    (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = this.activity
                // The argument must be an Int, or the cast throws a ClassCastException.
                val page = p1 as Int
                activity.page = page
            }
            else -> {
                val transition = p1 as Transition?
                val navIcon = this.activity.binding.toolbar.navigationIcon
                val navIconView =
                    this.activity.binding.toolbar.children.firstOrNull({ it is ImageButton && it.drawable == navIcon })
                var rect =
                    if (navIconView != null) {
                        navIconView.getVisibleRect()
                    } else {
                        val rect = this.activity.binding.toolbar.getVisibleRect()
                        // Without such a button, a square at the toolbar's top-left corner is
                        // used, with its side equal to the rectangle's bottom; a bottom of 56
                        // gives (0, 0, 56, 56).
                        rect.set(0, 0, rect.bottom, rect.bottom)
                        rect
                    }
                return rect
            }
        }
        // The page branch returns Unit, not a rectangle.
        return Unit
    }

}
