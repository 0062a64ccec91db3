/*
 * Builds a Notification from a random number, the current time in seconds and the given type, then
 * posts it with showAniListNotification.
 */
package moe.galraria.aluminium.features.settings.local

import android.content.Context
import kotlin.random.Random
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.v1.features.push.sync.showAniListNotification
import moe.galraria.aluminium.v1.util.currentTimeSeconds

class ShowTestNotification(
    private val context: Context,
    private val type: NType
) {

    suspend operator fun invoke() {
        // Random.nextInt() spans the whole Int range, negatives included, so repeated tests get
        // differing values.
        val noti = Notification(
            Random.nextInt(),
            currentTimeSeconds().toInt(),
            type
        )

        context.showAniListNotification(noti) {

        }
    }

}
