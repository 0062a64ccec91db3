package moe.galraria.aluminium.v1.core.data.networking.auth

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation

/**
 * Runs this call under the given Auth instead of the active account's token.
 */
fun <D : Operation.Data> ApolloCall<D>.withAuth(auth: Auth): ApolloCall<D> = addExecutionContext(auth)
