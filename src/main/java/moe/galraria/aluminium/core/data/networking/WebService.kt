package moe.galraria.aluminium.core.data.networking

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.NormalizedCache
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.v1.core.data.networking.auth.Auth

/**
 * Every request goes through this class, so auth and cache handling stay in one place.
 */
class WebService(
    val client: ApolloClient
) {

    /**
     * The built call's context is given the auth before it runs, and the call is always handed on
     * with FetchPolicy.NetworkOnly.
     */
    suspend fun executeAuthorised(
        auth: Auth,
        function: suspend () -> ApolloCall<*>
    ) =
        execute {
            val call = function()
            val callContext = call.b
            callContext.c(auth)
            return@execute NormalizedCache.b(call, FetchPolicy.NetworkOnly)
        }

    /**
     * Runs under Auth.Active. The flag is inverted before it is passed on, so the default
     * cacheable = true passes false.
     */
    suspend fun executeMutation(
        function: () -> Mutation<*>,
        cacheable: Boolean = true
    ) =
        executeAuthorised(Auth.Active) {
            val mutation = function()
            val call = ApolloCall(client, mutation)
            return@executeAuthorised NormalizedCache.a(
                call, !cacheable
            )
        }

    /**
     * Also runs under Auth.Active. Unlike mutations, false is always passed here, with no caller
     * switch.
     */
    suspend fun executeQuery(function: suspend () -> Query<*>) =
        executeAuthorised(Auth.Active) {
            val theCall = client.query(function())
            return@executeAuthorised NormalizedCache.a(
                theCall, false
            )
        }

    /**
     * The call is built lazily inside the suspend function, then run and turned into a response.
     */
    suspend fun execute(function: suspend () -> ApolloCall<*>) = function().c().toResponse()
}
