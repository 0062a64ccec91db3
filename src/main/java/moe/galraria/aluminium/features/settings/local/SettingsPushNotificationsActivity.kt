package moe.galraria.aluminium.features.settings.local

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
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
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.dev.convenience.collectOnWith
import moe.galraria.aluminium.dev.launchActivity
import moe.galraria.aluminium.features.push.getNotificationManager
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceScreenContent

@AndroidEntryPoint
class SettingsPushNotificationsActivity : PreferenceActivity() {
    @Inject
    lateinit var settings: Settings

    val viewModel: SettingsPushViewModel by viewModels()

    override fun getScreenTitle(): String = getString(R.string.Preferences_AppNotifications_Title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The drop(1) sits after flowWithLifecycle, so it skips only the first value ever
        // received. Only a later change of the setting schedules or cancels the sync, and just
        // opening the screen does neither.
        lifecycleScope.launch {
            viewModel.aniListNotifications
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .drop(1)
                .collect { value ->
                    if (value)
                        // UPDATE keeps any existing periodic sync and applies the new settings to
                        // it. cancelAllWork in the else branch stops every WorkManager job of this
                        // app, not only this worker.
                        scheduleWork(ExistingPeriodicWorkPolicy.UPDATE)
                    else
                        WorkManager.getInstance(this@SettingsPushNotificationsActivity).cancelAllWork()
                }
        }

        // Each collector passes its own new value explicitly. scheduleWork fills the other
        // arguments from the view model's current values.
        viewModel.syncOnMetered.drop(1).collectOnWith(this) {
            scheduleWork(ExistingPeriodicWorkPolicy.UPDATE, syncOnMetered = it)
        }

        viewModel.syncOnLowBattery.drop(1).collectOnWith(this) {
            scheduleWork(ExistingPeriodicWorkPolicy.UPDATE, syncOnLowBattery = it)
        }

        // CANCEL_AND_REENQUEUE drops the existing periodic work and enqueues it again with the new
        // interval.
        viewModel.syncInterval.drop(1).collectOnWith(this) {
            scheduleWork(ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, syncInterval = it)
        }
    }

    @Composable
    override fun Content() {
        PreferenceScreenContent {
            val notificationsEnabled = remember { mutableStateOf(false) }
            // Re-read the system notification setting each time the screen is resumed.
            LaunchedEffect(true) {
                // repeatOnLifecycle runs the block again on every RESUMED. Returning from the
                // system settings screen therefore refreshes the switch.
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        notificationsEnabled.value = this@SettingsPushNotificationsActivity
                            .getNotificationManager()
                            .areNotificationsEnabled()
                    }
                }
            }
            // The switch only mirrors the system setting. Tapping it opens the system screen
            // instead of toggling local state.
            PreferenceSwitch2(
                state = notificationsEnabled,
                action = { openAppNotificationSettings() }
            )

            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val currentSyncInterval by viewModel.syncInterval.collectAsState()
            // Keyed on the stored value, so the dialog state resets whenever the stored interval
            // changes.
            val syncInterval = remember(currentSyncInterval) {
                mutableStateOf<SyncInterval?>(currentSyncInterval)
            }
            // Without a key, the fallback stays the interval seen on the first composition.
            val syncIntervalFocused = remember {
                FocusedImpl(
                    settings.syncInterval,
                    SyncIntervalFromString(fallback = currentSyncInterval),
                    SyncIntervalToString
                )
            }
            PreferenceDialog2(
                action = EnumDialogPreferenceAction(
                    context = context,
                    toText = SyncIntervalToString,
                    state = syncInterval,
                    scope = scope,
                    focused = syncIntervalFocused
                ),
                state = syncInterval,
                toText = SyncIntervalToString
            )
        }
    }

    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Added to the intent because launchActivity may start it from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
        }
        launchActivity(intent)
    }

    fun scheduleWork(
        policy: ExistingPeriodicWorkPolicy,
        syncInterval: SyncInterval = viewModel.syncInterval.value,
        syncOnMetered: Boolean = viewModel.syncOnMetered.value,
        syncOnLowBattery: Boolean = viewModel.syncOnLowBattery.value
    ) {
        NotificationWorker.enqueuePeriodicSync(
            WorkManager.getInstance(this),
            syncInterval = syncInterval,
            syncOnMetered = syncOnMetered,
            syncOnLowBattery = syncOnLowBattery,
            policy = policy
        )
    }
}
