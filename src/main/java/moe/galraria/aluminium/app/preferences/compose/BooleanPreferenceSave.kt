/*
 * Writes a new value for a boolean preference into the settings, under the same key derivation
 * used when observing it.
 */
package moe.galraria.aluminium.app.preferences.compose

import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

internal suspend fun BooleanPreference.save(settings: Settings, newValue: Boolean) {
    settings.setValue(this.toKey(), newValue)
}
