/*
 * Builds and shows a preference dialog whose row labels come from mapping each item through
 * nameProvider. Mode 0 shows a single-choice list with the current value from selectedState
 * preselected, while any other mode shows a multi-choice list whose check marks start from the
 * list held in selectedState. Choices are passed on through a RemotePreferenceCallback built from
 * the scope and preference state. Both branches return Unit once the dialog is shown.
 */
package app.preferences.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.RemotePreferenceCallback
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import app.input.ValueClickListener
import app.listeditor.DialogButtonListener
import app.ui.listeners.MultiChoiceListener
import app.filter.dialog.FilterDialogClickListener

class PreferenceDialogFunction(
    val context: Context,
    val title: String,
    val items: List<Any>,
    val nameProvider: (Any) -> String,
    val selectedState: MutableState<Any>,
    val scope: CoroutineScope,
    val preferenceState: RemotePreferenceState<Any?>,
    val mode: Int
) : () -> Any {
    override fun invoke() : Any {
        return when (mode) {
            0 -> {
                val selected = selectedState.value as Any
                val callback = RemotePreferenceCallback(scope, preferenceState, 2)
                val itemsArray = items.map(nameProvider).toTypedArray()
                // indexOf returns -1 when the current value is not among the items, and the dialog
                // then starts with no row checked.
                val checkedItem = items.indexOf(selected)
                MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(itemsArray as Array<out CharSequence>, checkedItem, ValueClickListener(
                        callback, items, 1))
                    .setPositiveButton(R.string.Generic_label_CancelAction, DialogButtonListener(2))
                    .show()
                Unit
            }

            else -> {
                // This branch needs selectedState to hold a List; only the List type is checked at
                // runtime, not its elements.
                val selected = selectedState.value as List<Any>
                val callback = RemotePreferenceCallback(scope, preferenceState, 0)
                val itemsArray = items.map(nameProvider).toTypedArray()
                // Each flag marks whether that item is in the current selection: items [a, b, c]
                // with selection [c] give [false, false, true]. The same array instance goes to
                // the dialog and to both listeners.
                val checkedItem = BooleanArray(items.size) {
                    selected.contains(items[it])
                }
                MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMultiChoiceItems(itemsArray as Array<out CharSequence>, checkedItem, MultiChoiceListener(checkedItem))
                    .setNegativeButton(R.string.Generic_label_CancelAction, DialogButtonListener(1))
                    .setPositiveButton(R.string.Generic_label_SaveAction, FilterDialogClickListener(items, checkedItem, callback, 2))
                    .show()
                Unit
            }
        }
    }
}
