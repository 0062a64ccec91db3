/*
 * Logs in with a token by running `GetUserMutation` with that token attached, then builds an
 * `Account` from the returned user. The account is saved through `AccountMgmt` and made active.
 * Network failures pass straight through, while missing fields or non-fatal exceptions become a
 * `Failure`.
 */
package moe.galraria.aluminium.data.repository

import arrow.core.nonFatalOrThrow
import com.apollographql.apollo.ApolloClient
import moe.galraria.aluminium.GetUserMutation
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.v1.core.data.accounts.Account
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.networking.auth.Auth

class LoginRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val accountMgmt: AccountMgmt,
) : LoginRepository {
    override suspend fun login(token: String, expiresAt: Long): Response<Account> {
        val call = apolloClient.mutation(GetUserMutation()).apply {
            // The token is attached to this one call only, so the request authenticates with the
            // new token rather than any stored account's.
            addExecutionContext(Auth.Token(token))
        }

        // `Failure` and `Loading` are rebuilt rather than returned, because the success type
        // changes from the mutation data to `Account`.
        return when (val response = call.execute().toResponse()) {
            is Response.Failure -> Response.Failure(response.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // A null `updateUser` or avatar `large` throws an incomplete-data error, which
                    // the catch below turns into a `Failure`.
                    val data = response.data.updateUser ?: throwIncompleteDataError()
                    val avatar = data.avatar?.large ?: throwIncompleteDataError()

                    val account = Account(
                        data.id,
                        token,
                        expiresAt,
                        data.name,
                        avatar,
                        data.bannerImage,
                    )

                    // The account is stored first and then selected. If `setActiveId` throws, the
                    // stored account stays but a `Failure` is returned.
                    accountMgmt.addOrReplaceAccount(account)
                    accountMgmt.setActiveId(data.id)

                    Response.Success(account)
                } catch (e: Exception) {
                    // Fatal throwables, such as coroutine cancellation, are rethrown so that only
                    // non-fatal ones reach the `Failure`.
                    e.nonFatalOrThrow()
                    // The original exception is kept in `cachedException` alongside the mapped API
                    // error.
                    Response.Failure(e.toApiError()).apply { cachedException = e }
                }
            }
        }
    }
}
