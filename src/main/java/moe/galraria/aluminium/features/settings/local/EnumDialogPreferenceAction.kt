/*
 * Shows a single-choice dialog listing every SyncInterval, with the value in state preselected.
 * Picking an entry closes the dialog and writes the new value through the focused lens on scope.
 * The state itself is not changed here, so the screen updates only when the stored value flows
 * back.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.set

class EnumDialogPreferenceAction(
    private val context: Context,
    private val toText: (SyncInterval) -> String,
    private val state: MutableState<SyncInterval?>,
    private val scope: CoroutineScope,
    private val focused: FocusedImpl<SyncInterval, *>
) : () -> Unit {

    override fun invoke() {
        val currentValue = state.value
        val cases = SyncInterval.values()
        // If state holds null or a value not in the list, indexOf gives -1, which leaves no entry
        // checked.
        val selectedValue = cases.indexOf(currentValue)
        MaterialAlertDialogBuilder(context)
            .setTitle("Sync interval")
            .setSingleChoiceItems(cases.map(toText).toTypedArray(), selectedValue) { dialog, which ->
                dialog.dismiss()
                val newValue = cases[which]
                // Writing is a suspend call, so it runs in the coroutine scope, not in the click
                // callback.
                scope.launch { focused.set(newValue) }
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
