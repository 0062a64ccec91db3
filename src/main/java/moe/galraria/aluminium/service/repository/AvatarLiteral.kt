/*
 * Serializable holder for an optional large avatar value, wrapped into UserLiteral.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.serialization.Serializable

@Serializable
data class AvatarLiteral(
    val large: String?,
)
