package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference

internal class BooleanPreferenceFlowCollector(
    private val preference: BooleanPreference,
    /**
     * Last value read from the data store
     *
     * Used in the change callback to tell whether a new value still needs to be saved
     */
    private val enabledRef: Ref.BooleanRef,

    /**
     * State holding the value shown by the control
     */
    private val state: MutableState<Boolean>
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // A null emission means no value is stored yet, so both the shown state and the
        // saved-value check fall back to the preference default.
        state.value = value ?: preference.default

        // Remember the stored value so later changes are compared against it
        enabledRef.element = value ?: preference.default
    }
}
