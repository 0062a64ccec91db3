package moe.galraria.aluminium.data.repository

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.v1.core.data.accounts.Account

/**
 * Signs in with an OAuth access token.
 */
interface LoginRepository {
    /** Stores the token's account and makes it the active one. */
    suspend fun login(token: String, expiresAt: Long): Response<Account>
}
