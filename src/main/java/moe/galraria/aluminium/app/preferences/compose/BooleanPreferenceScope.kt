/*
 * Starts collecting a boolean preference into the given state in a new coroutine of the caller's
 * scope, so the call returns at once while collection keeps running there.
 */
package moe.galraria.aluminium.app.preferences.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference

fun BooleanPreference.launchCollect(
    scope: CoroutineScope,
    settings: Settings,
    enabledRef: Ref.BooleanRef,
    state: MutableState<Boolean>
) {
    scope.launch {
        this@launchCollect.collect(
            settings,
            enabledRef,
            state,
        )
    }
}
