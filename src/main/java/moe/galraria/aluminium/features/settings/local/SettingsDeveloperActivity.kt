/*
 * Hosts the developer options screen: Hilt supplies the settings store that the disable and reset
 * helpers write, and renderContent hands the activity and a coroutine scope to
 * SettingsDeveloperContent.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.SettingsDeveloperContent
import androidx.compose.runtime.rememberCoroutineScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsDeveloperActivity : Hilt_SettingsDeveloperActivity() {

    @Inject lateinit var settings: Settings

    @Composable
    override fun renderContent() {
        // The scope is cancelled when this composition leaves, so work launched from clicks ends
        // with the screen.
        val scope = rememberCoroutineScope()

        PreferenceScreenContent {
            SettingsDeveloperContent(this, scope).invoke(currentComposer, 0)
        }
    }

    override val toolbarTitle: String get() {
        return "Developer options"
    }
}
