/*
 * Extensions that add a titled menu item with an optional id and click callback, attaching a
 * listener only when a callback is given.
 */
package me.saket.cascade

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.StringRes

public fun Menu.addMenuItem(
  title: String,
  @IdRes itemId: Int = 0,
  @IdRes groupId: Int = 0,
  onClick: ((MenuItem) -> Unit)? = null,
): MenuItem {
  return add(groupId, itemId, 0, title).apply {
    if (onClick != null) {
      setOnMenuItemClickListener {
        onClick(it)
        // Returning true tells the menu the click was handled.
        true
      }
    }
  }
}

public fun Menu.addMenuItemRes(
  @StringRes titleRes: Int,
  @IdRes itemId: Int = 0,
  onClick: ((MenuItem) -> Unit)? = null,
) {
  add(Menu.NONE, itemId, 0, titleRes).apply {
    if (onClick != null) {
      setOnMenuItemClickListener {
        onClick(it)
        true
      }
    }
  }
}
