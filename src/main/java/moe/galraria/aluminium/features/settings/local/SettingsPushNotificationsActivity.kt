/*
 * Hosts the push notification settings screen and keeps WorkManager's periodic sync in step with
 * the view model's settings. Each watched flow skips its first value, so opening the screen
 * schedules nothing and only later changes do. Turning notifications on enqueues the sync, and
 * turning them off cancels the work. Changing the metered, low-battery or interval setting
 * enqueues it again. scheduleWork fills any argument it is not given from the view model's current
 * values. The effect class below reads whether notifications are enabled again each time the
 * screen resumes.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.notifications.inbox.NotificationWorker
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.launchActivity
import moe.galraria.aluminium.features.push.getNotificationManager
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsPushNotificationsActivity : Hilt_SettingsPushNotificationsActivity() {
    @Inject
    lateinit var settings: Settings

    val viewModel: SettingsPushViewModel by viewModels()

    override val toolbarTitle: String get() = getString(R.string.Preferences_AppNotifications_Title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // This collection runs only while the activity is at least STARTED.
            viewModel.aniListNotifications
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .drop(1)
                .collect { value ->
                    if (value)
                        // UPDATE changes the existing periodic job's settings in place rather than
                        // replacing it.
                        scheduleWork(ExistingPeriodicWorkPolicy.UPDATE)
                    else
                        WorkManager.getInstance(this@SettingsPushNotificationsActivity).cancelAllWork()
                }
        }

        viewModel.syncOnMetered.drop(1).collectOnWith(this) {
            // The new value is passed in explicitly, and the other two settings are taken from the
            // view model.
            scheduleWork(ExistingPeriodicWorkPolicy.UPDATE, syncOnMetered = it)
        }

        viewModel.syncOnLowBattery.drop(1).collectOnWith(this) {
            scheduleWork(ExistingPeriodicWorkPolicy.UPDATE, syncOnLowBattery = it)
        }

        viewModel.syncInterval.drop(1).collectOnWith(this) {
            // CANCEL_AND_REENQUEUE cancels the job and enqueues a new one, so the new period is
            // counted from now.
            scheduleWork(ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, syncInterval = it)
        }
    }

    @Composable
    override fun renderContent() {
        PreferenceScreenContent {
            SettingsContentLambda(this@SettingsPushNotificationsActivity, 1).invoke(currentComposer, 0)
        }
    }

    /**
     * Opens the system notification page for this app, where the user can turn notifications on or
     * off.
     */
    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // NEW_TASK starts the settings screen in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
        }
        launchActivity(this, intent)
    }

    /**
     * The defaults are read when the call is made. For example, scheduleWork(UPDATE, syncOnMetered
     * = false) keeps the current interval and battery setting.
     */
    fun scheduleWork(
        policy: ExistingPeriodicWorkPolicy,
        syncInterval: SyncInterval = viewModel.syncInterval.value,
        syncOnMetered: Boolean = viewModel.syncOnMetered.value,
        syncOnLowBattery: Boolean = viewModel.syncOnLowBattery.value
    ) {
        // syncOnMetered is passed as requireNetwork, and syncOnLowBattery as lowPower.
        NotificationWorker.enqueuePeriodicSync(
            WorkManager.getInstance(this),
            interval = syncInterval,
            requireNetwork = syncOnMetered,
            lowPower = syncOnLowBattery,
            policy = policy
        )
    }
}

/**
 * The effect of the push notification settings: every time the screen is resumed, for example on
 * return from the system settings, reads again whether notifications are enabled.
 */
@Suppress("ClassName")
class `SettingsPushNotificationsActivity$Content$1$1$1`(
    private val activity: SettingsPushNotificationsActivity,
    private val enabled: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The block runs each time the activity reaches RESUMED and is cancelled when it drops
        // below that. This call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            enabled.value = activity.getNotificationManager().areNotificationsEnabled()
        }
    }
}
