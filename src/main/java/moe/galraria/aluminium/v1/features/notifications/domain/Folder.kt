package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.Notification

internal interface Folder {
    /**
     * Builds the UI entries for current from notifications, following options; isUnread is passed
     * through to the entries.
     */
    fun group(options: GroupingOptions, notifications: List<Notification>, current: Notification, isUnread: Boolean): ArrayList<UiNotification>
}
