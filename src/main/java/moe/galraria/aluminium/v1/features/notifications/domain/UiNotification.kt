package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.Notification

sealed interface UiNotification {
    /**
     * @param head Represents the first notification item in the group.
     * @param tail Represents all notifications grouped with the head notification,
     *  excluding the head notification.
     */
    data class Social(
        val isUnread: Boolean,
        val head: NotificationUiModel,
        val tail: List<Notification> = listOf()
    ) : UiNotification {
        /**
         * Only the first tail entry is compared with the head, so the tail's first member decides
         * what kind of group this is.
         */
        fun hasGroupableTail(): Boolean {
            return tail.isNotEmpty() &&
                    isGroupableLike(l = head.notification, tail.first())
        }
    }

    data class Media(
        val isUnread: Boolean,
        val model: NotificationMediaUIModel,
    ) : UiNotification
}
