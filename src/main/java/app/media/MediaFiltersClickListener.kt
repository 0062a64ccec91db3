/*
 * Routes a click to the item's sort callback in mode 0 and to its language callback otherwise; an
 * unset callback does nothing.
 */
package app.media

import android.view.View
import moe.galraria.aluminium.ui.adapter.MediaFiltersItem

class MediaFiltersClickListener(val item: MediaFiltersItem, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> item.sortCallback?.invoke(view!!)
            else -> item.languageCallback?.invoke(view!!)
        }
    }
}
