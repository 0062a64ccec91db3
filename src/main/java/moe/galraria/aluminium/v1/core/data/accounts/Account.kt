/*
 * One stored account's id, token, expiry and profile data.
 */
package moe.galraria.aluminium.v1.core.data.accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * expiresAt uses the JSON key expiresIn; an absent key means 0.
 */
@Serializable
data class Account(
    val userId: Int,
    val token: String,
    @SerialName("expiresIn")
    val expiresAt: Long = 0,
    val username: String,
    val avatar: String,
    val banner: String?,
)
