/*
 * Builds a viewer's notification settings from a nullable fragment and answers per-type enabled
 * checks. fromFragment drops null entries and entries lacking a type or flag, and isTypeEnabled
 * searches the resulting set.
 */
package moe.galraria.aluminium.core.data.api.viewer

import moe.galraria.aluminium.fragment.NotificationOptionsFragment
import moe.galraria.aluminium.type.NotificationType

data class NotificationOptions(
    val notificationOptions: Set<NotificationOption>,
    val airingNotificationsEnabled: Boolean,
) {

    fun isTypeEnabled(type: NotificationType): Boolean {
        // Returns the first matching entry's flag, so a type with no entry reads as disabled; an
        // empty set gives false for every type.
        return notificationOptions.find { it.type == type }?.isEnabled ?: false
    }

    companion object {
        fun fromFragment(fragment: NotificationOptionsFragment?): NotificationOptions {
            // A null fragment or null options gives airing notifications off and an empty option
            // set.
            return NotificationOptions(
                airingNotificationsEnabled = fragment?.options?.airingNotifications ?: false,
                notificationOptions =
                    fragment?.options?.notificationOptions.orEmpty().filterNotNull().mapNotNull {
                        val type = it.type
                        val enabled = it.enabled

                        // Entries missing a type or an enabled flag are skipped
                        if (type != null && enabled != null) {
                            NotificationOption(type, enabled)
                        } else {
                            null
                        }
                    }.toSet()
            )
        }
    }
}
