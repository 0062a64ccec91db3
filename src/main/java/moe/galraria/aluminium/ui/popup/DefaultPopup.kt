/*
 * Shows a standard popup menu, themed with the app's popup style, whose items are filled in by a
 * caller-supplied builder just before it appears on screen.
 */
package moe.galraria.aluminium.ui.popup

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import moe.galraria.aluminium.R

/**
 * Wraps the context in the popup style so PopupMenu takes its look from it. Group dividers are
 * turned on before the builder runs. The builder adds items before show(), so the menu is complete
 * when it opens. The returned menu is already showing.
 */
fun Context.showPopupMenu(anchor: View, gravity: Int, function: Menu.() -> Unit): PopupMenu {
    val wrapper = ContextThemeWrapper(
        this,
        R.style.Widget_Aluminium_PopupMenuActual,
    )

    val menu = PopupMenu(
        wrapper,
        anchor, gravity
    )
    menu.menu.setGroupDividerEnabled(true)
    menu.menu.function()
    menu.show()
    return menu
}

/**
 * Same as showPopupMenu, but takes the context as a plain argument.
 */
fun showDefaultPopup(context: Context, anchor: View, gravity: Int, function: Menu.() -> Unit): PopupMenu =
    context.showPopupMenu(anchor, gravity, function)
