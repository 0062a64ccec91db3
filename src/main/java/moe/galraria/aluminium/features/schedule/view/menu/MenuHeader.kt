/*
 * A 40dp-tall, full-width menu header with emphasized label text, aligned to the start and centred
 * vertically, with 12dp start and 16dp end padding. A 20dp chevron is set as the start compound
 * drawable but made fully transparent. The text therefore sits indented by the icon width plus
 * 12dp, as if the icon were shown.
 */
package moe.galraria.aluminium.features.schedule.view.menu

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import convenience.resources.Token
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.res.resolveAttributeResourceId
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.requireDrawable
import moe.galraria.convenience.resolveColor

class MenuHeader(context: Context) : AppCompatTextView(context, null) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Helper.dpToPx(40).toInt())
        setTextAppearance(context.resolveAttributeResourceId(Token.typography.LABEL_LARGE_EMPHASIZED))
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setPaddingRelative(Helper.dpToPx(12).toInt(), paddingTop, paddingEnd, paddingBottom)
        compoundDrawablePadding = Helper.dpToPx(12).toInt()
        // This call reads back the start padding set just above, so both the 12dp start and the
        // 16dp end padding are kept.
        setPaddingRelative(
            paddingStart,
            paddingTop,
            Helper.dpToPx(16).toInt(),
            paddingBottom
        )

        val icon = context requireDrawable R.drawable.ic_chevron_right_24
        icon.setTint(context resolveColor TonalColor.iconSecondary)
        // Bounds must be set by hand because setCompoundDrawablesRelative uses the drawable's own
        // bounds, not its intrinsic size.
        icon.bounds = Rect(
            0, 0,
            Helper.dpToPx(20).toInt(),
            Helper.dpToPx(20).toInt()
        )
        icon.alpha = 0
        // Only the start slot is replaced; the other three compound drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(
            /* start = */
            icon,
            /* top = */
            compoundDrawablesRelative[1],
            /* end = */
            compoundDrawablesRelative[2],
            /* bottom = */
            compoundDrawablesRelative[3]
        )
    }
}
