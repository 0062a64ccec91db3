/*
 * Maps a MediaStatus to a string resource id or its resolved name, and lists the known statuses in
 * a fixed order.
 */
package moe.galraria.aluminium.api.ext

import android.content.res.Resources
import moe.galraria.aluminium.R
import moe.galraria.aluminium.type.MediaStatus

object MediaStatusExt {
    /**
     * The JvmName avoids a JVM signature clash with the extension getStatusName(MediaStatus,
     * Resources).
     */
    @JvmName("statusName")
    fun getStatusName(status: MediaStatus, resources: Resources): String = status.getStatusName(resources)

    fun MediaStatus.getStatusName(resources: Resources): String {
        val stringRes = getStatusNameRes()
        return resources.getString(stringRes)
    }

    fun MediaStatus.getStatusNameRes() = when (this) {
        MediaStatus.NOT_YET_RELEASED -> R.string.MediaStatus_NotYetReleased
        MediaStatus.RELEASING -> R.string.MediaStatus_Releasing
        MediaStatus.CANCELLED -> R.string.MediaStatus_Cancelled
        MediaStatus.FINISHED -> R.string.MediaStatus_Finished
        MediaStatus.HIATUS -> R.string.MediaStatus_Hiatus
        MediaStatus.UNKNOWN__ -> error("Unknown media status: $this")
    }

    /**
     * UNKNOWN__ is omitted, so each entry maps through getStatusNameRes without hitting error().
     */
    fun getAllStatuses() = listOf(
        MediaStatus.FINISHED,
        MediaStatus.RELEASING,
        MediaStatus.HIATUS,
        MediaStatus.NOT_YET_RELEASED,
        MediaStatus.CANCELLED
    )
}
