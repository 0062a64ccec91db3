/*
 * Shows a single-choice dialog of every AppTheme constant, labelled through labelProvider, with
 * the one equal to state pre-checked. A tap goes to EnumPreferenceDefaultOnClick, which saves it;
 * this class only reads state.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import moe.galraria.aluminium.app.preferences.compose.DialogDismissClickListener
import moe.galraria.aluminium.app.preferences.keys.AppTheme
import moe.galraria.aluminium.core.data.settings.Settings

class EnumPreferenceDefaultDialog(
    private val context: Context,
    private val labelProvider: (Enum<*>) -> String,
    private val state: MutableState<Enum<*>?>,
    private val scope: CoroutineScope,
    private val settings: Settings
) : () -> Unit {

    override fun invoke() {
        val currentTheme = state.value
        val options = AppTheme.values()
        // indexOfFirst gives -1 when state is null or holds no AppTheme constant, and a checked
        // index of -1 leaves every item unchecked.
        val currentIndex = options.indexOfFirst {
            it == currentTheme
        }

        MaterialAlertDialogBuilder(context)
            .setTitle("Theme")
            .setSingleChoiceItems(
                options.map(labelProvider).toTypedArray(),
                currentIndex,
                EnumPreferenceDefaultOnClick(options, scope, settings)
            )
            .setNegativeButton("Cancel", DialogDismissClickListener)
            .show()
    }

}
