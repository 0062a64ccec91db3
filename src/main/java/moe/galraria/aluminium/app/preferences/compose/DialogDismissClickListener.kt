/*
 * Shared dialog button listener that dismisses the dialog whichever button was pressed.
 */
package moe.galraria.aluminium.app.preferences.compose

import android.content.DialogInterface

object DialogDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
