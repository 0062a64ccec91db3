/*
 * Wipes every stored preference and then sets developer options back to true, since the clear also
 * removes that flag; the wrapper class lets a coroutine launch run this.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.edit
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

suspend fun SettingsDeveloperActivity.resetAndEnableDevOptions() {
    settings.edit {
        it.clear()
    }

    // This must come after the clear, or the clear would erase it again.
    settings.setValue(DevOptions.toKey(), true)
}

/**
 * The click of "Clear user preferences" in the developer options.
 */
@Suppress("ClassName")
class `SettingsDeveloperActivity$Content$1$4$1$1$1`(
    private val activity: SettingsDeveloperActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.resetAndEnableDevOptions()
}
