/*
 * Turns developer options off and closes the developer screen; the wrapper class lets a coroutine
 * launch run that step as a suspending scope function.
 */
package moe.galraria.aluminium.features.settings.local

import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

suspend fun SettingsDeveloperActivity.disableDevOptionsAndFinish() {
    // finish() runs only after this write has returned.
    settings.setValue(DevOptions.toKey(), false)
    finish()
}

/**
 * The click of "Hide developer options".
 */
@Suppress("ClassName")
class `SettingsDeveloperActivity$Content$1$5$1$1$1`(
    private val activity: SettingsDeveloperActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.disableDevOptionsAndFinish()
}
