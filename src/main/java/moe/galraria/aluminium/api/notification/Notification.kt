/*
 * Holds one notification's id, creation time and NType as a value.
 */
package moe.galraria.aluminium.api.notification

data class Notification(
    val id: Int,
    val createdAt: Int,
    val type: NType
)
