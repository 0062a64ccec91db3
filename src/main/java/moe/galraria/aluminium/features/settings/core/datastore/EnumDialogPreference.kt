/*
 * Provides a preference row for an enum value. The inline reified overload passes every constant
 * of E, via enumValues, to the array overload. That overload keeps the shown value in remembered
 * state, fills it from the lens through the effect class, and opens a single-choice dialog on
 * click. Picking an item closes the dialog and stores the item; the summary changes only when the
 * flow emits the new value.
 */
package moe.galraria.aluminium.features.settings.core.datastore

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.compose.DialogDismissClickListener
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

/**
 * A row showing the stored value of an enum through its lens, with its label as the summary. A
 * click opens a dialog of every value; the one picked is stored.
 */
@Composable
inline fun <reified E : Enum<E>> EnumDialogPreference(
    focused: FocusedImpl<E, *>,
    noinline label: (E) -> String,
    title: String,
    noinline description: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
    colors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
) = EnumDialogPreference(enumValues<E>(), focused, label, title, description, modifier, colors)

/**
 * Can be called directly with a chosen subset of constants; the dialog then offers only those, in
 * array order.
 */
@Composable
fun <E : Enum<E>> EnumDialogPreference(
    entries: Array<E>,
    focused: FocusedImpl<E, *>,
    label: (E) -> String,
    title: String,
    description: (@Composable () -> Unit)?,
    modifier: Modifier,
    colors: PreferenceColors,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts at the lens default, so the summary has a label before the first stored value
    // arrives.
    val state = remember { mutableStateOf(focused.defaultValue) }
    // Keyed on focused, so a different lens cancels the old collection and starts a new one in the
    // effect's own scope.
    LaunchedEffect(focused) {
        `DataStorePreferenceKt$EnumDialogPreference$2$1`(scope, focused, state, null).invoke(this)
    }
    // indexOf returns -1 when the shown value is not among entries, and the dialog then opens with
    // no item checked.
    PreferenceItem(
        title = { Text(title) },
        modifier = modifier,
        summary = label(state.value),
        icon = description,
        colors = colors,
        onClick = {
            MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setSingleChoiceItems(entries.map(label).toTypedArray(), entries.indexOf(state.value)) { dialog, which ->
                    dialog.dismiss()
                    // which is the dialog position, mapped back to a constant: position 2 of [A,
                    // B, C] stores C. The write is launched because set suspends.
                    scope.launch { focused.set(entries[which]) }
                }
                .setNegativeButton("Cancel", DialogDismissClickListener)
                .show()
        },
    )
}
