/*
 * Shows a single-choice dialog that lists every AutoDismiss value, labelled through labelProvider,
 * with the value currently held in selected preselected. A tap closes the dialog and writes the
 * chosen value through focused in a coroutine on scope. Because the class is a () -> Unit, an
 * instance can be handed over directly wherever a click callback is expected.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.set

internal class EnumDialogPreference(
    private val context: Context,
    private val labelProvider: (AutoDismiss) -> String,
    private val selected: MutableState<AutoDismiss>,
    private val scope: CoroutineScope,
    private val focused: FocusedImpl<AutoDismiss, *>,
): () -> Unit {
    override fun invoke() {
        val itemData = AutoDismiss.values()
        val selectedIndex = itemData.indexOf(selected.value)
        // Labels keep the enum's declaration order, so position i in items matches itemData[i];
        // the dialog's which index relies on that.
        val items = itemData.map(labelProvider).toTypedArray()
        MaterialAlertDialogBuilder(context)
            .setTitle("Dismiss push notifications")
            .setSingleChoiceItems(items, selectedIndex) { dialog, which ->
                dialog.dismiss()
                scope.launch {
                    focused.set(itemData[which])
                }
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
