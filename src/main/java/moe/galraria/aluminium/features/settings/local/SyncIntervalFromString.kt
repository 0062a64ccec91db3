/*
 * Turns a stored string back into the SyncInterval constant of that name, returning fallback when
 * the string matches none.
 */
package moe.galraria.aluminium.features.settings.local

import moe.galraria.aluminium.app.preferences.keys.SyncInterval

class SyncIntervalFromString(
    private val fallback: SyncInterval
) : (String) -> SyncInterval {
    override fun invoke(value: String): SyncInterval {
        return runCatching { SyncInterval.valueOf(value) }
            .getOrDefault(fallback)
    }
}
