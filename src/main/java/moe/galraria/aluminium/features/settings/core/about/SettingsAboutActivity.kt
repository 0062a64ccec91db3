package moe.galraria.aluminium.features.settings.core.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.about.compose.SettingsAboutContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsAboutActivity : Hilt_SettingsAboutActivity() {

    /**
     * Read by DeveloperUnlockAction to check and to set the developer options flag.
     */
    @Inject
    internal lateinit var settings: Settings

    // Clicks left before developer options get enabled
    internal var stepsRemaining = 7

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            // The build date row shows the messages of DeveloperUnlockAction when clicked.
            SettingsAboutContent(this@SettingsAboutActivity, 0, 0).invoke(currentComposer, 0)
        }
    }

    override val toolbarTitle: String get() = "About"
}
