package moe.galraria.aluminium.features.settings.remote.content.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.observe
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsContentActivity : BasePreferenceScreen() {
    private val viewModel: SettingsContentViewModel by viewModels()
    override val title: String get() = getString(R.string.Preferences_Content_Title)
    override val showBackButton: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so the query repeats after a configuration change even
        // though the view model is kept.
        viewModel.queryData()

        // Results are handed to SettingsContentQueryAction together with this activity.
        observe(viewModel.data, SettingsContentQueryAction(this))
    }

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            settingsContent(this@SettingsContentActivity)
        }
    }
}
