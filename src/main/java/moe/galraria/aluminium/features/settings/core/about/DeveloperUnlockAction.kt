/*
 * Counts clicks toward turning on the DevOptions preference and writes progress messages into a
 * shared text state. Each invoke reads the stored flag once, then either lowers the activity's
 * click counter or, at zero, launches the preference write. A new action is built for each click,
 * so only the activity field keeps progress between clicks.
 */
package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

class DeveloperUnlockAction(
    private val activity: SettingsAboutActivity,
    private val scope: CoroutineScope,
    private val state: MutableState<String>
) {
    suspend operator fun invoke() {
        // first() takes the current stored value and stops collecting, so the flag is read once
        // per click.
        val flag = activity.settings.observeBoolean(DevOptions).first()
        if (flag) {
            state.value = "You are already a developer!"
            return
        }

        val stepsLeft = activity.stepsRemaining
        if (stepsLeft > 0) {
            // Starting from 7, the first two clicks show nothing, and the counts 5 down to 1 are
            // shown.
            if (stepsLeft < 6) {
                state.value = "You are $stepsLeft steps away from becoming a developer"
            }
            activity.stepsRemaining--
        } else {
            state.value = "You are now a developer!"
            // The write runs in its own coroutine, so invoke returns before the value is stored.
            scope.launch {
                activity.settings.setValue(
                    (DevOptions as BooleanPreference).toKey(),
                    true
                )
            }
        }
    }
}

/**
 * The click of the build date row of the about screen: one step of DeveloperUnlockAction.
 */
@Suppress("ClassName")
class `SettingsAboutActivity$Content$1$1$1$1$1`(
    private val activity: SettingsAboutActivity,
    private val scope: CoroutineScope,
    private val state: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The CoroutineScope argument is ignored, and the constructor's scope runs the write.
     */
    override suspend fun invoke(p1: CoroutineScope) = DeveloperUnlockAction(activity, scope, state).invoke()
}
