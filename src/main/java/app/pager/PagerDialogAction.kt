/*
 * Handles the two ways of picking a page in the forum thread pager dialog, chosen by the integer
 * it was built with. Either way, the activity moves to the page and the dialog is cancelled.
 */
package app.pager

import android.widget.EditText
import moe.galraria.aluminium.features.forum.ui.thread.pager.PagerDialog

class PagerDialogAction(val kind: Int, val dialog: PagerDialog) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = this.dialog.activity
                val page = p1 as Int
                activity.toPage(page)
                this.dialog.cancel()
            }
            else -> {
                val dialog = this.dialog
                val et = p1 as EditText
                val text = et.text
                val value =
                    text?.toString()?.toIntOrNull()
                var activity = dialog.activity
                if (value != null) {
                    activity.toPage(value)
                    this.dialog.cancel()
                    return
                }
            }
        }
    }
}
