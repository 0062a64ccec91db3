/*
 * Runs the action behind a local settings control, with the branch fixed by the kind given at
 * construction. The target and context are cast only when the callback runs, so a caller must pair
 * kind 0 with a MutableState<Boolean> and a SettingsGeneralActivity.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

/**
 * Kind 0 toggles the dark theme from a switch state; any other kind
 * shows a test notification of the given type.
 */
class SettingsLocalCallback(
    private val target: Any,
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(dynamicValue: Any?): Any {
        return when (this.kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                val context = this.context as SettingsGeneralActivity
                // The theme is applied only when the new switch value differs from the state's
                // current value, so passing true while the state already holds true launches
                // nothing.
                if ((dynamicValue as Boolean) != state.value) {
                    val target =
                        if (dynamicValue) {
                            DarkTheme.Licorice
                        } else {
                            DarkTheme.Default
                        }
                    // The work runs in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    context.lifecycleScope.launch {
                        ApplyDarkThemeLambda(context, target).invoke(this)
                    }
                }
                Unit
            }
            else -> {
                val displayType = dynamicValue as NType
                (target as CoroutineScope).launch {
                    ShowTestNotification(context, displayType).invoke()
                }
            }
        }
    }
}
