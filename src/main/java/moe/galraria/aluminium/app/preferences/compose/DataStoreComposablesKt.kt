package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceDefaults
import moe.galraria.aluminium.v1.features.settings.core.ui.SwitchPreference

/**
 * A switch row bound to the stored flag [T]: it shows the stored value, the default of [T] while
 * nothing is stored, and the switch stores the value it is set to.
 */
@Composable
inline fun <reified T : BooleanPreference> BooleanPreference(
    settings: Settings,
    noinline title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    summary: String? = null,
    colors: PreferenceColors = PreferenceDefaults.createPreferenceColors(),
) = BooleanPreference(T::class.objectInstance as BooleanPreference, settings, title, modifier, enabled, summary, colors)

@Composable
fun BooleanPreference(
    preference: BooleanPreference,
    settings: Settings,
    title: @Composable () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    summary: String?,
    colors: PreferenceColors,
) {
    val scope = rememberCoroutineScope()
    val state = remember { mutableStateOf(preference.default) }
    // The last stored value, against which the switch decides whether to store.
    val enabledRef = remember { Ref.BooleanRef().apply { element = preference.default } }
    LaunchedEffect(preference) {
        `DataStoreComposablesKt$BooleanPreference$1`(scope, settings, preference, enabledRef, state, null).invoke(this)
    }
    SwitchPreference(
        title = title,
        modifier = modifier,
        checked = state.value,
        enabled = enabled,
        summary = summary,
        colors = colors,
        onClick = remember(state) { BooleanPreferenceToggle(state) },
        onCheckedChange = BooleanPreferenceChangeHandler(enabledRef, scope, state, settings, preference),
    )
}

/**
 * The effect of a boolean switch row: collects the stored value of [preference] into [state] and
 * [enabledRef] for as long as the row is shown.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class `DataStoreComposablesKt$BooleanPreference$1`(
    private val scope: CoroutineScope,
    private val settings: Settings,
    private val preference: BooleanPreference,
    private val enabledRef: Ref.BooleanRef,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        preference.collect(settings, enabledRef, state as MutableState<Boolean>)
    }
}
