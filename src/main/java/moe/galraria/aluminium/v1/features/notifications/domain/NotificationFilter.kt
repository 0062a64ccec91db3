/*
 * Lists the inbox filter chips; ALL is declared first, so it is the first chip.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

/**
 * Which notifications the inbox shows; each entry is one chip, in declaration order.
 */
enum class NotificationFilter {
    ALL,
    AIRING,
    ACTIVITY,
    THREAD,
    FOLLOWING,
    MEDIA,
}
