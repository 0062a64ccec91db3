package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.MutableState

internal class BooleanPreferenceToggle(
    /**
     * State whether this preference is enabled, swapping the value
     * to enable or disable the control
     */
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Inverts only the shown value; nothing is written to settings.
        state.value = !state.value
    }
}
