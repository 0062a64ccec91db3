/*
 * A card used as a popup menu surface that holds one vertical LinearLayout, exposed as
 * linearLayout so children can be added to it. The card and the list share one width, 240dp unless
 * another is given, and the card's height wraps the list.
 */
package moe.galraria.aluminium.features.schedule.view.menu

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.convenience.resolveColor

class MenuPopupView @JvmOverloads constructor(
    context: Context,
    width: Int = Helper.dpToPx(240).toInt(),
) : MaterialCardView(context, null) {
    val linearLayout = LinearLayout(context)

    init {
        // A high elevation with a transparent stroke draws the card as a shadowed surface with no
        // outline.
        cardElevation = Helper.dpToPx(48)
        strokeColor = Color.TRANSPARENT
        setCardBackgroundColor(context resolveColor R.attr.colorSurfaceContainerHigh)
        layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These are FrameLayout params because the card lays out its child as a FrameLayout.
        linearLayout.layoutParams = FrameLayout.LayoutParams(
            /* width = */
            width,
            /* height = */
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        val dp4 = Helper.dpToPx(4).toInt()
        // Only the top and bottom get 4dp; the side padding is left as it was.
        linearLayout.setPadding(
            /* left = */
            linearLayout.paddingLeft,
            /* top = */
            dp4,
            /* right = */
            linearLayout.paddingRight,
            /* bottom = */
            dp4
        )
        addView(/* child = */ linearLayout)
    }
}
