/*
 * Cancels active notifications whose ids fall in PushID.idRange. This happens only when the
 * feature flag is on and the stored AutoDismiss choice equals the trigger passed in.
 */
package moe.galraria.aluminium.v1.features.push.clear

import android.content.Context
import me.solriria.datastore.EmptyEnumPreferenceException
import me.solriria.datastore.toPreferencesKey
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.app.preferences.keys.AutoDismiss
import moe.galraria.aluminium.core.data.settings.settingsOf
import moe.galraria.aluminium.features.push.getNotificationManager
import moe.galraria.aluminium.v1wip.pushwip.PushID

internal fun dismissMatchingNotifications(context: Context, from: AutoDismiss) {

    if (!Features.enabled)
        return

    if (from == AutoDismiss.Never)
        return

    val dismissSetting = context.settingsOf().currentPreferences()

    // Falls back to the first enabled AutoDismiss value, then to the first value of all. A stored
    // name that is missing or invalid also yields this default.
    val enumFromId: AutoDismiss = run {
        val defaultEnum =
            AutoDismiss.values().firstOrNull { it.isEnabled } ?: AutoDismiss.values().firstOrNull()
            ?: throw EmptyEnumPreferenceException("AutoDismiss")

        dismissSetting[defaultEnum.toPreferencesKey()]?.let {
            runCatching { AutoDismiss.valueOf(it) }.getOrNull()
        } ?: defaultEnum
    }

    if (enumFromId != from)
        return

    val manager = context.getNotificationManager()

    // Notifications with ids outside the range are left untouched.
    for (notification in manager.activeNotifications) {
        if (notification.id in PushID.idRange) {
            manager.cancel(notification.id)
        }
    }
}
