/*
 * Merges one incoming notification, with its unread flag, into an already built list of UI
 * notifications.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.Notification

interface Folder {
    fun group(options: GroupingOptions, notifications: List<UiNotification>, current: Notification, isUnread: Boolean): ArrayList<UiNotification>
}
