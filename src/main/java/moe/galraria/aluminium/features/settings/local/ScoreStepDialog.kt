/*
 * Shows a single-choice dialog that lists every ScoreSliderStepSize, labelled by the supplied
 * labeler, with the entry equal to the state value checked. Choosing an entry dismisses the dialog
 * and saves that entry through settings.setEnum in a coroutine on the given scope.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.app.preferences.compose.DialogDismissClickListener
import moe.galraria.aluminium.app.preferences.keys.ScoreSliderStepSize
import moe.galraria.aluminium.core.data.settings.Settings

class ScoreStepDialog(
    private val context: Context,
    private val labeler: (ScoreSliderStepSize) -> String,
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val settings: Settings
) : () -> Unit {
    override fun invoke() {
        val all = enumValues<ScoreSliderStepSize>()
        val labels = all.map(labeler)
        // current may be an enum of another type, and indexOf then gives -1, so no entry starts
        // checked.
        val current = state.value
        MaterialAlertDialogBuilder(context, 0)
            .setTitle("Slider step size (For advanced score formats only)")
            .setSingleChoiceItems(labels.toTypedArray(), all.indexOf(current)) { dialog, which ->
                dialog.dismiss()
                // The save is launched rather than awaited, so the click handler returns before
                // the value is stored.
                scope.launch { settings.setEnum(all[which]) }
            }
            .setNegativeButton("Cancel", DialogDismissClickListener)
            .show()
    }
}
