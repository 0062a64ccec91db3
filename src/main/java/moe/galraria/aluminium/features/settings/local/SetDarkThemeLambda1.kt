/*
 * Suspend block of the shape a coroutine launch takes: it passes the given DarkTheme to setEnum on
 * activity.settings and never uses its scope argument.
 */
package moe.galraria.aluminium.features.settings.local

import kotlinx.coroutines.CoroutineScope
import me.solriria.datastore.setEnum
import moe.galraria.aluminium.app.preferences.keys.DarkTheme

internal class SetDarkThemeLambda(
    private val activity: SettingsGeneralActivity,
    private val theme: DarkTheme,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        activity.settings.setEnum(theme)
    }
}
