/*
 * Pairs one notification type with whether it is enabled.
 */
package moe.galraria.aluminium.core.data.api.viewer

import moe.galraria.aluminium.type.NotificationType

data class NotificationOption(
    val type: NotificationType,
    val isEnabled: Boolean,
)
