/*
 * Turns a dialog button press into a nullable Int for the callback: mode 0 parses a held
 * TextField's text, and any other mode passes the held Int raised to at least 1907.
 */
package app.input

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import kotlin.math.max
import moe.galraria.aluminium.core.ui.view.TextField

class TextInputClickListener(
    val callback: (Int?) -> Unit,
    val ref: Ref.ObjectRef<*>,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val ref = ref as Ref.ObjectRef<TextField>
                val text = ref.element.text?.toString()?.toIntOrNull()
                callback.invoke(text)
            }

            1 -> {
                val ref = ref.element as Int?
                callback.invoke(max(ref ?: 0, 1907))
            }

            else -> {

                // A null element counts as 0, so null and 500 both yield 1907, while 2000 stays
                // 2000.
                callback.invoke(max(ref.element as Int? ?: 0, 1907))
            }
        }
    }
}
