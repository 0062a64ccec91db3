/*
 * Copies a notification-action flag from a deep link into a bundle. When that flag reaches a
 * screen's saved state, the notification cleaner is scheduled.
 */
package moe.galraria.aluminium.v1.features.push.clear

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import moe.galraria.aluminium.AluminiumApp
import moe.galraria.aluminium.Features
import moe.galraria.aluminium.v1.core.ui.util.BundleBuilder

internal fun handleAutoClear(savedStateHandle: SavedStateHandle) {
    if (!Features.enabled)
        return

    // A missing flag counts as false, so nothing is scheduled.
    val callback = savedStateHandle.get<Boolean>("notif_action") ?: false
    if (callback) {
        NotificationCleanerWorker.schedule(AluminiumApp.instance)
    }
}


internal fun BundleBuilder.putNotificationAction(activityUri: Uri) {
    this.addCallback("notif_action") { bundle, key ->
        (bundle as Bundle).putBoolean(key as String, activityUri.getBooleanQueryParameter("notif_action", false))
    }
}
