/*
 * Returns a copy of a social group with the notification appended to its tail, unread if either
 * side was unread.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.Notification

fun addToGroup(
    group: UiNotification.Social,
    notification: Notification,
    isUnread: Boolean,
): UiNotification.Social {
    val unread = group.isUnread || isUnread
    val newTail = group.tail + notification

    return group.copy(isUnread = unread, tail = newTail)
}
