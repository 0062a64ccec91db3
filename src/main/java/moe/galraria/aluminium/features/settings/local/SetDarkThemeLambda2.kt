/*
 * Does the same work as SetDarkThemeLambda: invoke makes an identical setEnum call with the
 * captured theme on the activity's settings, leaving the scope unused.
 */
package moe.galraria.aluminium.features.settings.local

import kotlinx.coroutines.CoroutineScope
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

internal class ApplyDarkThemeLambda(
    private val activity: SettingsGeneralActivity,
    private val theme: DarkTheme,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        activity.settings.setEnum(theme)
    }
}
