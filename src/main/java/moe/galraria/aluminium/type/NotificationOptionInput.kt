/*
 * Pairs a notification type and enabled flag, each Optional, with no defaults.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.Optional

data class NotificationOptionInput(
    val type: Optional<NotificationType?>,
    val enabled: Optional<Boolean?>,
)
