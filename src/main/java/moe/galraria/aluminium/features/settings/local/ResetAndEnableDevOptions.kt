package moe.galraria.aluminium.features.settings.local

import androidx.datastore.preferences.core.edit
import moe.galraria.aluminium.app.preferences.keys.DevOptions
import moe.galraria.aluminium.core.data.util.datastore.setValue
import moe.galraria.aluminium.core.data.util.datastore.toKey

suspend fun SettingsDeveloperActivity.resetAndEnableDevOptions() {
    // Wipes every stored setting. DevOptions is written afterwards so it survives the clear.
    settings.edit {
        it.clear()
    }

    settings.setValue(DevOptions.toKey(), true)
}
