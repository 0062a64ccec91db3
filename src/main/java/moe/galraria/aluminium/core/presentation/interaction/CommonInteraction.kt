/*
 * Shows a bottom action sheet with the given title, or none when it is null, holding one
 * destructive Delete action that runs onDelete when chosen; its return value is ignored.
 */
package moe.galraria.aluminium.core.presentation.interaction

import android.content.Context
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.presentation.BottomActionSheetBuilder
import moe.galraria.aluminium.core.presentation.menus.ActionAttr

object CommonInteraction {
  fun showDeleteConfirmation(context: Context, title: String?, onDelete: () -> Any?) {
    BottomActionSheetBuilder(context).run {
      this.title = title
      addAction(
        R.string.Generic_label_DeleteAction,
        flags = ActionAttr.Destructive,
        onActionSelected = { onDelete() }
      )
      show()
    }
  }
}
