/*
 * Hilt-injected settings screen whose Compose body places InboxComposableLambda inside
 * PreferenceScreenContent and whose toolbar title comes from a string resource.
 */
package moe.galraria.aluminium.features.settings.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.InboxComposableLambda
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsInboxActivity : Hilt_SettingsInboxActivity() {

    @Inject
    lateinit var settings: Settings

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            // The lambda object is built and invoked by hand with the current composer rather than
            // called as a composable function.
            InboxComposableLambda(this, 0, 0).invoke(currentComposer, 0)
        }
    }

    override val toolbarTitle: String get() = getString(R.string.Preferences_Inbox_Title)

}
