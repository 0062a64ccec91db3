package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference

internal class BooleanPreferenceChangeHandler(
    /**
     * Last value read from the data store, used to check whether the new value must be saved
     */
    private val enabledRef: Ref.BooleanRef,

    /**
     * Coroutine scope used for saving data to the settings data store
     */
    private val scope: CoroutineScope,

    /**
     * State whether this preference is enabled, swapping the value
     * to enable or disable the control
     */
    private val state: MutableState<Boolean>,

    private val settings: Settings,
    private val preference: BooleanPreference
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        // A callback repeating the current value leaves the state untouched.
        if (newValue != state.value) {
            // Flip the state straight away when clicked
            // so that the control updates before the value is written to the persistence store
            state.value = !state.value
        }

        // Comparing with the last stored value, not the state, skips the write when the control is
        // flipped back to what is already saved. The save is launched and not awaited.
        if (newValue != enabledRef.element) {
            scope.launch {
                preference.save(settings, newValue)
            }
        }
    }
}
