/*
 * Runs GraphQL calls built on the shared Apollo client and turns each result into the app's
 * Response type. executeQuery and executeMutation build the call and set whether its result is
 * written to the normalized cache. They then pass it to executeAuthorised, which attaches
 * Auth.Active as execution context and forces a network fetch. execute then runs the call and
 * converts the outcome through toResponse.
 */
package moe.galraria.aluminium.core.data.networking

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.v1.core.data.networking.auth.Auth

class WebService(
    val client: ApolloClient
) {

    suspend fun <D : Operation.Data> executeAuthorised(
        auth: Auth,
        function: suspend () -> ApolloCall<D>
    ): Response<D> =
        execute {
            val call = function()
            call.addExecutionContext(auth)
            // NetworkOnly skips reading the normalized cache, so every authorised call reaches the
            // server.
            return@execute call.fetchPolicy(FetchPolicy.NetworkOnly)
        }

    suspend fun <D : Mutation.Data> executeMutation(
        cacheable: Boolean = true,
        function: () -> Mutation<D>
    ): Response<D> =
        executeAuthorised(Auth.Active) {
            val mutation = function()
            val call = client.mutation(mutation)
            // With the default cacheable = true, doNotStore(false) lets the response be written to
            // the cache; passing false skips storing it.
            return@executeAuthorised call.doNotStore(
                !cacheable
            )
        }

    suspend fun <D : Query.Data> executeQuery(function: suspend () -> Query<D>): Response<D> =
        executeAuthorised(Auth.Active) {
            val theCall = client.query(function())
            return@executeAuthorised theCall.doNotStore(
                false
            )
        }

    suspend fun <D : Operation.Data> execute(function: suspend () -> ApolloCall<D>): Response<D> =
        function().execute().toResponse()
}
