/*
 * Nullable large and medium avatar strings, serializable with both kotlinx.serialization and Java
 * serialization.
 */
package moe.galraria.aluminium.core.data.api

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class UserAvatar(
    val large: String?,
    val medium: String?,
) : JavaSerializable {
    override fun toString(): String =
        "UserAvatar(large=$large, medium=$medium)"
}
