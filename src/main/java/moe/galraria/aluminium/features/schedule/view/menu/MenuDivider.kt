/*
 * A full-width horizontal divider tinted with the theme's outline-variant colour, with 4dp of
 * margin above and below.
 */
package moe.galraria.aluminium.features.schedule.view.menu

import android.content.Context
import android.view.ViewGroup
import com.google.android.material.divider.MaterialDivider
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.resolveColor

class MenuDivider(context: Context) : MaterialDivider(context, null) {
    init {
        // Margin layout params are needed to carry the top and bottom margins set below.
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = Helper.dpToPx(4).toInt()
        lp.bottomMargin = Helper.dpToPx(4).toInt()
        dividerColor = context resolveColor R.attr.colorOutlineVariant
        layoutParams = lp
    }
}
