/*
 * Hosts the remote content settings screen: onCreate asks the view model to query data, then links
 * its data to a SettingsContentQueryAction, and renderContent draws SettingsContentLambda inside
 * PreferenceScreenContent.
 */
package moe.galraria.aluminium.features.settings.remote.content.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import settings.labels.SettingsContentLambda
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.observe
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsContentActivity : Hilt_SettingsContentActivity() {
    val viewModel: SettingsContentViewModel by viewModels()
    override val toolbarTitle: String get() = getString(R.string.Preferences_Content_Title)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The query starts before observing, and runs on every onCreate, including after
        // recreation.
        viewModel.queryData()

        observe(viewModel.data) { SettingsContentQueryAction(this).invoke() }
    }

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            // The composable is invoked directly with currentComposer and zero for its remaining
            // arguments.
            SettingsContentLambda(this@SettingsContentActivity, 0, 0).invoke(currentComposer, 0)
        }
    }
}
