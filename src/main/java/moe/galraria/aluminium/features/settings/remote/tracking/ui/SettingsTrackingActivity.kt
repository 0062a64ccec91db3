package moe.galraria.aluminium.features.settings.remote.tracking.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.observe
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsTrackingActivity : Hilt_SettingsTrackingActivity() {

    override val backEnabled: Boolean = true
    override val title: String get() = getString(R.string.Preferences_Tracking_Title)

    private val viewModel by viewModels<SettingsTrackingViewModel>()

    /**
     * Runs on every onCreate, including recreation, so the query is issued again each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.queryData()
        // Query results are handled by SettingsTrackingQueryAction for as long as this activity
        // observes them.
        observe(viewModel.liveData, SettingsTrackingQueryAction(this))
    }

    @Composable
    override fun Content() {
        PreferenceScreenContent {
            SettingsTrackingScreen()
        }
    }
}
