package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.Notification

fun UiNotification.Social.addNotification(
    notification: Notification,
    isUnread: Boolean,
): UiNotification.Social {
    // The result is unread if either the group or the added notification is unread.
    val unread = this.isUnread || isUnread
    val newTail = this.tail + notification

    return copy(isUnread = unread, tail = newTail)
}
