/*
 * Renders one settings row for the push-notifications screen, picked by index, as a function
 * object that a composable host calls with an untyped Composer and Int. invoke casts both
 * arguments and hands them to ComposeBridge.compose, whose body selects the row. Index 0 draws the
 * whole activity content. 1 and any index above 5 draw rows that open the app's notification
 * settings. 2, 4 and 5 draw boolean toggles, and 3 draws a sync-interval choice dialog, all bound
 * to activity.settings. Titles, icons and trailing parts come from prebuilt ComposableSingletons
 * slots.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.compose.BooleanPreference
import moe.galraria.aluminium.app.preferences.keys.AniListNotifications
import moe.galraria.aluminium.app.preferences.keys.SyncInterval
import moe.galraria.aluminium.app.preferences.keys.SyncOnLowBattery
import moe.galraria.aluminium.app.preferences.keys.SyncOnMetered
import moe.galraria.aluminium.core.data.util.datastore.lens.FocusedImpl
import moe.galraria.aluminium.core.data.util.datastore.lens.enumLens
import moe.galraria.aluminium.features.settings.core.datastore.EnumDialogPreference
import moe.galraria.aluminium.features.settings.local.ComposableSingletons
import moe.galraria.aluminium.features.settings.local.SettingsPushNotificationsActivity
import moe.galraria.aluminium.features.settings.local.SyncIntervalToString
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceItem
import settings.compose.ComposeBridge

@Suppress("UNCHECKED_CAST")
class PushSettingsContentLambda(
    private val activity: SettingsPushNotificationsActivity,
    private val index: Int,
    marker: Byte,
) : Function2<Any?, Any?, Any?> {

    // This form always renders the activity content, whatever index is given.
    constructor(activity: SettingsPushNotificationsActivity, ignored: Int) : this(activity, 0, 0)

    /**
     * p1 must be a Composer and p2 an Int, otherwise the casts throw ClassCastException before
     * anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        ComposeBridge.compose(p1 as Composer, p2 as Int) {
            val rows = ComposableSingletons.SettingsPushNotificationsActivityKt
            when (index) {
                0 -> activity.renderContent()
                1 -> {
                    // Notifications are denied: the row opens the app's notification settings.
                    PreferenceItem(
                        title = rows.pushContent2 as @Composable () -> Unit,
                        summary = activity.getString(R.string.Preferences_AppNotifications_PermissionState_denied),
                        icon = rows.pushContent3 as @Composable () -> Unit,
                        trailing = rows.pushContent4 as @Composable () -> Unit,
                        onClick = remember(activity) { { activity.openAppNotificationSettings() } },
                    )
                }
                // The type argument picks which preference key the toggle reads and writes through
                // activity.settings; 4 and 5 follow the same pattern with their own keys.
                2 -> {
                    BooleanPreference<AniListNotifications>(
                        settings = activity.settings,
                        title = rows.pushContent5 as @Composable () -> Unit,
                    )
                }
                3 -> {
                    val settings = activity.settings
                    // The FocusedImpl is remembered with settings as its key, so the lens is
                    // rebuilt only when the settings object changes, not on every recomposition.
                    EnumDialogPreference(
                        focused = remember(settings) { FocusedImpl(enumLens<SyncInterval>(), settings) },
                        label = SyncIntervalToString,
                        title = "Sync interval",
                        description = rows.pushContent6 as @Composable () -> Unit,
                    )
                }
                4 -> {
                    BooleanPreference<SyncOnMetered>(
                        settings = activity.settings,
                        title = rows.pushContent7 as @Composable () -> Unit,
                    )
                }
                5 -> {
                    BooleanPreference<SyncOnLowBattery>(
                        settings = activity.settings,
                        title = rows.pushContent8 as @Composable () -> Unit,
                    )
                }
                else -> {
                    // The click handler is remembered with activity as its key, so recompositions
                    // reuse the same lambda until the activity instance changes.
                    PreferenceItem(
                        title = rows.pushContent9 as @Composable () -> Unit,
                        trailing = rows.pushContent10 as @Composable () -> Unit,
                        onClick = remember(activity) { { activity.openAppNotificationSettings() } },
                    )
                }
            }
        }
        // The composable output is produced as a side effect, so only Unit is returned to meet the
        // Any? signature.
        return Unit
    }
}
