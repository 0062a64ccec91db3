/*
 * Hosts the tracking settings screen. onCreate starts the view model's query and runs
 * SettingsTrackingQueryAction on each data emission, and renderContent draws
 * SettingsTrackingContent inside PreferenceScreenContent.
 */
package moe.galraria.aluminium.features.settings.remote.tracking.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import settings.tracking.ui.SettingsTrackingContent
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.observe
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsTrackingActivity : Hilt_SettingsTrackingActivity() {

    override val toolbarTitle: String get() = getString(R.string.Preferences_Tracking_Title)

    /**
     * viewModels keeps this instance across configuration changes, yet onCreate still calls
     * queryData on every recreation.
     */
    val viewModel by viewModels<SettingsTrackingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.queryData()
        // A new SettingsTrackingQueryAction is built for each emission; the emitted value itself
        // is not used here.
        observe(viewModel.data) { SettingsTrackingQueryAction(this).invoke() }
    }

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            SettingsTrackingContent(this@SettingsTrackingActivity, 0, 0).invoke(currentComposer, 0)
        }
    }
}
