/*
 * Handles a dialog button press by mode, casting the untyped callback and target to the types that
 * mode expects. Mode 0 parses a held TextField's text to an Int, mode 1 dismisses the dialog and
 * reports the option at the pressed index, and other modes pass a held Int. A callback or target
 * of the wrong type throws ClassCastException.
 */
package app.input

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.app.preferences.compose.RemotePreferenceCallback
import moe.galraria.aluminium.core.ui.view.TextField

class ValueClickListener(
    val callback: Function1<*, *>,
    val target: Any,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val callback = callback as (Int?) -> Unit
                val target = target as Ref.ObjectRef<TextField>

                val value = target.element
                // Empty or non-numeric text yields null rather than failing.
                val text = value.text?.toString()?.toIntOrNull()

                callback.invoke(text)
            }

            1 -> {
                val callback = callback as RemotePreferenceCallback
                val options = target as List<String>

                dialog.dismiss()
                // which is used directly as a list index, so a negative button constant would
                // throw here.
                callback.invoke(options[which])
            }

            else -> {
                val target = target as Ref.IntRef
                val value = target.element

                (callback as (Int?) -> Unit).invoke(value)
            }
        }
    }
}
