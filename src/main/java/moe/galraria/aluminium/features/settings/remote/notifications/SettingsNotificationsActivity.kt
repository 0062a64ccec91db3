/*
 * Hosts the notifications settings screen. On creation it calls queryData on the view model, then
 * passes loadState to observe with a callback that runs SettingsNotificationsQueryAction against
 * this activity. The screen body is NotificationsSettingsLambda inside PreferenceScreenContent,
 * and the toolbar title comes from a string resource.
 */
package moe.galraria.aluminium.features.settings.remote.notifications

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.features.settings.core.observe
import features.settings.notifications.NotificationsSettingsLambda
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsNotificationsActivity : Hilt_SettingsNotificationsActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance outlives recreation of the
     * activity.
     */
    val viewModel: SettingsNotificationsViewModel by viewModels()

    override val toolbarTitle: String
        get() = getString(R.string.Preferences_Notifications_Title)

    @Composable
    override fun renderContent(): Unit = PreferenceScreenContent {
        NotificationsSettingsLambda(this@SettingsNotificationsActivity, 10, 0).invoke(currentComposer, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation, and before loadState is observed.
        viewModel.queryData()

        observe(
            viewModel.loadState,
            { SettingsNotificationsQueryAction(this).invoke() },
        )
    }
}
