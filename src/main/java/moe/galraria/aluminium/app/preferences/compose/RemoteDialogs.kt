/*
 * Shows the platform alert dialogs behind remote list and choice preferences. Both dialogs label
 * items with stringify and read the current selection from a Compose State. The multiple choice
 * dialog keeps its checks in a local array that the Apply listener reads. The single choice dialog
 * reports a pick at once.
 */
package moe.galraria.aluminium.app.preferences.compose

import android.content.Context
import androidx.compose.runtime.State
import app.filter.dialog.FilterDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * What the multiple choice dialog of a remote preference passes on when applied: every item with
 * whether it is checked.
 */
typealias OnApplyCallback = (Map<Any?, Boolean>) -> Unit

/**
 * A dialog of [items] with the ones in the current list value checked. Apply passes every item
 * with its checked state to [onApply].
 */
fun actionMultiChoiceDialog(
    context: Context,
    title: String,
    items: List<*>,
    stringify: (Any?) -> String,
    value: State<Any?>,
    onApply: OnApplyCallback,
) {
    // A value that is not a List, null included, counts as nothing checked.
    val selected = value.value as? List<*> ?: emptyList<Any?>()
    // Checks are found by equality, so an item starts checked only if it equals an element of the
    // stored list; the toggle callback below writes into this same array, which the Apply listener
    // also holds.
    val checked = BooleanArray(items.size) { items[it] in selected }
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMultiChoiceItems(items.map(stringify).toTypedArray(), checked) { _, which, isChecked ->
            checked[which] = isChecked
        }
        .setPositiveButton("Apply", FilterDialogClickListener(items, checked, onApply, 2))
        .setNegativeButton("Cancel", DialogDismissClickListener)
        .show()
}

/**
 * A dialog of [items] with the current value checked. Picking one closes it and passes the item
 * to [onChoice].
 */
fun actionSingleChoiceDialog(
    context: Context,
    title: String,
    items: List<*>,
    stringify: (Any?) -> String,
    value: State<Any?>,
    onChoice: (Any?) -> Unit,
) {
    // indexOf gives -1 when the value is not among items, which leaves no item preselected.
    MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setSingleChoiceItems(items.map(stringify).toTypedArray(), items.indexOf(value.value)) { dialog, which ->
            dialog.dismiss()
            // The dialog is dismissed before onChoice runs, and which indexes items in the same
            // order as the labels.
            onChoice(items[which])
        }
        .setNegativeButton("Cancel", DialogDismissClickListener)
        .show()
}
