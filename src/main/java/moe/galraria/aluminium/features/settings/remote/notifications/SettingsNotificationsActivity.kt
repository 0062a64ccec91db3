package moe.galraria.aluminium.features.settings.remote.notifications

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import moe.galraria.aluminium.R
import moe.galraria.aluminium.features.settings.core.GenericSettingsActivity
import moe.galraria.aluminium.features.settings.core.observe
import features.settings.notifications.NotificationsSettingsLambda
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsNotificationsActivity : GenericSettingsActivity() {

    val viewModel: SettingsNotificationsViewModel by viewModels()

    override val title: String
        get() = getString(R.string.Preferences_Notifications_Title)

    override val topBarVisible = true

    @Composable
    override fun renderContent(): Unit = PreferenceScreenContent {
        NotificationsSettingsLambda(
            context = this@SettingsNotificationsActivity,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: Hilt injects this activity in super.onCreate, before the view model is
        // used.
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so the data is queried again after a configuration change, even
        // though the view model is kept.
        viewModel.queryData()

        observe(
            viewModel.events,
            SettingsNotificationsQueryAction(this),
        )
    }
}
