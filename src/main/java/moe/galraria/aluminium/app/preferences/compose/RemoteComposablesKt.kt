/*
 * Compose settings rows that show a value held by a RemotePreferenceState and send the user's
 * changes to the server through its attemptPostToServer. Each composable casts the state to
 * RemotePreferenceState<Any?> and remembers its valueState and isSynced. The row stays disabled
 * while isSynced is false, and its summary or checked mark is read from valueState. A click or
 * toggle yields a new value, which is posted in a coroutine from rememberCoroutineScope. Switch
 * rows write the new Boolean into valueState before posting. List and dialog rows do not write it
 * locally.
 */
@file:JvmName("RemoteComposablesKt")
@file:Suppress("UNCHECKED_CAST")

package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.core.RemotePreferenceState
import moe.galraria.aluminium.compose.components.preferences.draft.SwitchPreference as MainSettingSwitchPreference
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreference

/**
 * The caller's onClick gets the current value and a callback, and only what is passed to that
 * callback is posted.
 */
@Composable
fun RemoteAbstractPreference(
    modifier: Modifier = Modifier,
    label: String,
    stringify: (Any?) -> String,
    preferenceColors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    preferenceObject: RemotePreferenceState<*>,
    onClick: (Any?, (Any?) -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Generics are erased, so this cast checks nothing at run time; a value of the wrong type
    // fails only later, at a cast such as the Boolean or List ones below.
    val state = preferenceObject as RemotePreferenceState<Any?>
    // remember has no key here, so the first preferenceObject's valueState is kept across
    // recompositions even if a different object is passed later.
    val value = remember { state.valueState }
    val synced = remember { state.isSynced }
    val caption = stringify(value.value)

    // enabled follows isSynced, so the row cannot be clicked while the state reports it is not
    // synced.
    PreferenceItem(
        { Text(label) },
        modifier = modifier,
        enabled = synced.value,
        summary = caption,
        colors = preferenceColors,
        onClick = {
            // The caller picks the new value and hands it back for posting
            onClick(value.value) { newValue ->
                scope.launch {
                    // The launch belongs to the composition's scope and is cancelled if this row
                    // leaves the composition before the post finishes.
                    state.attemptPostToServer(newValue)
                }
            }
        }
    )
}

@Composable
fun RemoteMainSettingSwitchPreference(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    preferenceObject: RemotePreferenceState<*>
) {
    val scope = rememberCoroutineScope()

    val state = preferenceObject as RemotePreferenceState<Any?>
    val checked = remember { state.valueState }
    val synced = remember { state.isSynced }
    // Flips the shown Boolean locally without any post; for example true becomes false in
    // valueState only.
    val onChange = remember {
        { checked.value = !(checked.value as Boolean) }
    }
    // Keyed on preferenceObject and scope, so the listener is rebuilt when either changes.
    val onCheckedListener: (Boolean) -> Unit = remember(preferenceObject, scope) {
        { isChecked ->
            checked.value = isChecked
            scope.launch {
                state.attemptPostToServer(isChecked)
            }
        }
    }
    // A value in valueState that is not a Boolean throws ClassCastException here.
    MainSettingSwitchPreference(label, modifier, checked.value as Boolean, synced.value, onChange, onCheckedListener)
}

@Composable
fun RemoteMultiChoicePreference(
    modifier: Modifier = Modifier,
    label: String,
    preferenceColors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    items: List<*>,
    stringify: (Any?) -> String,
    stringifyValue: (List<*>) -> String,
    preferenceObject: RemotePreferenceState<*>
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val state = preferenceObject as RemotePreferenceState<Any?>
    val value = remember { state.valueState }
    val synced = remember { state.isSynced }
    // The stored value must be a List, and it is cast on every recomposition.
    val caption = stringifyValue(value.value as List<*>)

    PreferenceItem(
        { Text(label) },
        modifier = modifier,
        enabled = synced.value,
        summary = caption,
        colors = preferenceColors,
        onClick = {
            actionMultiChoiceDialog(
                context,
                label,
                items,
                stringify,
                value
            ) { selections ->
                scope.launch {
                    // Only the checked entries are posted
                    val selectedChoices = selections
                        .filter { it.value }
                        .map { it.key }
                    // For selections {A=true, B=false, C=true} this posts [A, C], in the order the
                    // selections are iterated; with nothing checked it posts an empty list.
                    state.attemptPostToServer(selectedChoices)
                }
            }
        }
    )
}

@Composable
fun RemoteSingleChoicePreference(
    modifier: Modifier = Modifier,
    label: String,
    stringify: (Any?) -> String,
    preferenceColors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    items: List<*>,
    stringifyValue: (Any?) -> String = stringify,
    preferenceObject: RemotePreferenceState<*>
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val state = preferenceObject as RemotePreferenceState<Any?>
    val value = remember { state.valueState }
    val synced = remember { state.isSynced }
    // The summary always uses stringify, while the dialog entries use stringifyValue, which
    // defaults to stringify.
    val caption = stringify(value.value)

    PreferenceItem(
        { Text(label) },
        modifier = modifier,
        enabled = synced.value as Boolean,
        summary = caption,
        colors = preferenceColors,
        onClick = {
            actionSingleChoiceDialog(
                context,
                label,
                items,
                stringifyValue,
                value
            ) { choice ->
                scope.launch {
                    state.attemptPostToServer(choice)
                }
            }
        }
    )
}

/**
 * Passes a null onClick, so a click on the row flips the switch locally.
 */
@Composable
fun RemoteSwitchPreference(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    preferenceColors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    preferenceObject: RemotePreferenceState<*>
) = RemoteSwitchPreference(modifier, label, icon, preferenceColors, preferenceObject, onClick = null)

/** As above; a row with [onClick] opens what it leads to instead of flipping the switch. */
@Composable
fun RemoteSwitchPreference(
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    preferenceColors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    preferenceObject: RemotePreferenceState<*>,
    onClick: (() -> Unit)?
) {
    val scope = rememberCoroutineScope()

    val state = preferenceObject as RemotePreferenceState<Any?>
    val checked = remember { state.valueState }
    val synced = remember { state.isSynced }
    val onChange = remember {
        { checked.value = !(checked.value as Boolean) }
    }
    val onCheckedListener: (Boolean) -> Unit = remember(preferenceObject, scope) {
        { b ->
            checked.value = b
            scope.launch {
                state.attemptPostToServer(b)
            }
        }
    }
    // With no onClick the row falls back to onChange; only the switch control itself goes through
    // onCheckedListener and posts.
    SwitchPreference(
        title = label,
        modifier = modifier,
        checked = checked.value as Boolean,
        enabled = synced.value,
        icon = icon,
        colors = preferenceColors,
        onClick = onClick ?: onChange,
        onCheckedChange = onCheckedListener
    )
}

/** The post that RemoteSwitchChangeListener starts for a main-setting switch. */
class `RemoteComposablesKt$RemoteMainSettingSwitchPreference$2$1$1`(
    private val state: RemotePreferenceState<Any?>,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the post for the captured Boolean, and the CoroutineScope argument is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) = state.attemptPostToServer(value)
}

/** The post that RemoteSwitchChangeListener starts for a plain switch. */
class `RemoteComposablesKt$RemoteSwitchPreference$2$1$1`(
    private val state: RemotePreferenceState<Any?>,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same as the main-setting variant: posts the captured Boolean and ignores the scope argument.
     */
    override suspend fun invoke(p1: CoroutineScope) = state.attemptPostToServer(value)
}
