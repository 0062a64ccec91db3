/*
 * Passes every clicked item to handler whatever the mode, and returns true so the click counts as
 * handled.
 */
package app.menu2

import android.view.MenuItem

class MenuItemClickListener(
    val mode: Int,
    val handler: (MenuItem) -> Unit,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> handler(item)
            else -> handler(item)
        }
        return true
    }
}
