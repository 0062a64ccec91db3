package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags

import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.util.datastore.BooleanPreference
import moe.galraria.aluminium.app.preferences.keys.AniListNotifications
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.app.preferences.keys.SyncOnLowBattery
import moe.galraria.aluminium.app.preferences.keys.SyncOnMetered
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.enumLens
import moe.galraria.aluminium.features.settings.core.datastore.EnumDialogPreference
import moe.galraria.aluminium.features.settings.local.`ComposableSingletons$SettingsPushNotificationsActivityKt`
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem

import app.lambdas.IndexedLambda

/**
 * Renders one fixed row of the push notification settings screen, chosen by index when the
 * instance is built.
 */
class PushSettingsContentLambda(
    private val activity: SettingsPushNotificationsActivity,
    private val index: Int,
    marker: Byte,
) : @Composable () -> Unit {

    // This form always renders the activity content, whatever index is given.
    constructor(activity: SettingsPushNotificationsActivity, ignored: Int) : this(activity, 0, 0)

    @Composable
    override fun invoke() {
        // Any index outside 0..5, negative ones included, falls through to the last item.
        when (index) {
            // The composer and changed flags are passed explicitly here rather than by calling a
            // composable.
            0 -> { activity.renderContent(updateChangedFlags(1), currentComposer) }
            1 -> {
                PreferenceItem(
                    // Title
                    title = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent1,
                    summary = activity.getString(R.string.Preferences_AppNotifications_PermissionState_denied),
                    description = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent2,
                    subtitle = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent3,
                    onClick = remember(activity) { ActivityCallback(activity, 0) },
                )
            }
            2 -> {
                // The type argument picks which stored flag this switch reads and writes.
                BooleanPreference<AniListNotifications>(
                    settings = activity.settings,
                    // Title
                    title = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent4,
                )
            }
            3 -> {
                // One settings instance backs the lens, so the dialog reads and writes the same
                // store.
                val settings = activity.settings
                // The label lambda is remembered per activity, like the click handlers.
                EnumDialogPreference(
                    focused = FocusedImpl(enumLens<SyncInterval>(), settings),
                    label = remember(activity) { IndexedLambda(15, activity) },
                    // Title
                    title = "Sync interval",
                    description = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent6,
                )
            }
            4 -> {
                BooleanPreference<SyncOnMetered>(
                    settings = activity.settings,
                    // Title
                    title = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent8,
                )
            }
            5 -> {
                BooleanPreference<SyncOnLowBattery>(
                    settings = activity.settings,
                    // Title
                    title = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent9,
                )
            }
            else -> {
                PreferenceItem(
                    // Title
                    title = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent10,
                    subtitle = `ComposableSingletons$SettingsPushNotificationsActivityKt`.pushContent11,
                    onClick = remember(activity) { ActivityCallback(activity, 1) },
                )
            }
        }
    }
}
