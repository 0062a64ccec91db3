package moe.galraria.aluminium.features.settings

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

/**
 * Hilt injects the fields below, and SettingsContent reads settings and accountMgmt straight off
 * this activity.
 */
@AndroidEntryPoint
class SettingsActivity : AbstractTabsActivity() {

    @Inject lateinit var settings: Settings

    @Inject
    lateinit var accountMgmt: AccountMgmt

    @Composable
    override fun renderContent() {
        // Passes the activity so SettingsContent can reach its injected fields and resources.
        PreferenceScreenContent {
            SettingsContent(this)
        }
    }

    override fun toolbarTitle(): String {
        return getString(R.string.Preferences_Settings_Title)
    }
}
