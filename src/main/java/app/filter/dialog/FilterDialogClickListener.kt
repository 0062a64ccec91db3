/*
 * Handles a dialog button press whose untyped fields are cast by mode: modes 0 and 1 forward two
 * references and a callback to a range helper, and any other mode treats them as an item list, a
 * checked-state array and an apply callback.
 */
package app.filter.dialog

import android.content.DialogInterface
import java.io.Serializable
import kotlin.jvm.internal.Ref
import moe.galraria.aluminium.app.preferences.compose.OnApplyCallback
import moe.galraria.aluminium.features.medialistbrowser.ui.dialog.FilterMediaListSheetFragment
import moe.galraria.aluminium.v1.features.medialist.ui.dialog.FilterMediaListSheet4Fragment

public class FilterDialogClickListener(
    public val first: Any?,
    public val second: Serializable?,
    public val callback: Function1<*, *>?,
    public val mode: Int
) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface, which: Int): Unit {
        when (mode) {
            // Modes 0 and 1 do not dismiss the dialog here.
            0 -> {
                FilterMediaListSheet4Fragment.dispatchSortedRange(
                    first as Ref.ObjectRef<Any?>,
                    second as Ref.ObjectRef<Any?>,
                    callback as Function1<Any?, Any?>
                )
            }
            1 -> {
                FilterMediaListSheetFragment.clampYearRange(
                    first as Ref.ObjectRef<Any?>,
                    second as Ref.ObjectRef<Any?>,
                    callback as Function1<Any?, Any?>
                )
            }
            else -> {
                val items = first as List<Any?>
                val checkedStates = second as BooleanArray
                val onApplyCallback = callback as OnApplyCallback
                // Dismisses before applying; checkedStates must be at least as long as items or
                // indexing throws, and duplicate items keep the last state, e.g. [a, a] with
                // [true, false] maps a to false.
                dialog.dismiss()
                // Pair each item with its checked state
                val map = items.mapIndexed { index, element -> element to checkedStates[index] }.toMap()
                onApplyCallback.invoke(map)
            }
        }
    }
}
