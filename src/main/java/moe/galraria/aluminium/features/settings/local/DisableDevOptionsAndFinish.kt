package moe.galraria.aluminium.features.settings.local

import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

suspend fun SettingsDeveloperActivity.disableDevOptionsAndFinish() {
    // The flag is saved before the screen closes, because setValue is awaited first.
    settings.setValue(DevOptions.toKey(), false)
    finish()
}
