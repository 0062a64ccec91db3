/*
 * Binds switch rows and enum dialog rows to stored values reached through lens objects. The switch
 * row reads the lens's data flow as Compose state and writes back with set in a coroutine. The
 * effect class does the reading for EnumDialogPreference, which starts it inside a LaunchedEffect,
 * so collection stops when that row leaves the composition.
 */
package moe.galraria.aluminium.features.settings.core.datastore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.util.datastore.lens.Focused
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.set
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreference

/**
 * A switch row bound to a stored flag through its lens: it shows the stored value, the lens
 * default while nothing is stored, and the switch stores the value it is set to.
 */
@Composable
fun DataStorePreference(
    focused: FocusedImpl<Boolean, *>,
    modifier: Modifier = Modifier,
    summary: String? = null,
    colors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
    enabled: Boolean = true,
    title: @Composable () -> Unit,
) {
    // set suspends, so clicks launch it in a scope tied to this composition. A write still running
    // is cancelled if the row leaves the composition.
    val scope = rememberCoroutineScope()
    // Until the flow emits, the switch shows the lens default, so the first frame has a value
    // before any read completes.
    val checked = focused.data.collectAsState(initial = focused.defaultValue)
    // Both callbacks only store a value and leave the display to the flow. A click stores the
    // negation of what is shown, so true becomes false; a switch change stores the value the
    // switch reports. checked changes only once the stored value comes back through the flow.
    SwitchPreference(
        title = title,
        modifier = modifier,
        checked = checked.value,
        enabled = enabled,
        summary = summary,
        colors = colors,
        onClick = { scope.launch { focused.set(!checked.value) } },
        onCheckedChange = { value -> scope.launch { focused.set(value) } },
    )
}

/**
 * The effect of an enum dialog row: collects the stored value into [state] for as long as the
 * row is shown.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class `DataStorePreferenceKt$EnumDialogPreference$2$1`(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val focused: Focused<*>,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the flow runs, and each emitted value replaces the state's value.
     * The cast erases the state's type, so the caller must pair a lens and a state of the same
     * value type.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        focused.data.collect { (state as MutableState<Any?>).value = it }
    }
}
