/*
 * Offers a small builder for per-call HTTP cache settings on Apollo calls. httpCache wraps the
 * call in an HttpCacheOptions, runs the block on it and returns the same call, so it chains with
 * other call settings.
 */
package moe.galraria.aluminium.core.data.networking.util

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.apollographql.apollo.cache.http.httpDoNotStore
import com.apollographql.apollo.cache.http.httpFetchPolicy

/**
 * The HTTP cache settings of one call, written through to the call as it is configured.
 */
class HttpCacheOptions(private val call: ApolloCall<*>) {
    /**
     * Nothing is held back: each setter writes to the call as it runs, so the order inside the
     * block is the order the settings are applied.
     */
    fun doNotStore(doNotStore: Boolean) {
        call.httpDoNotStore(doNotStore)
    }

    fun fetchPolicy(policy: HttpFetchPolicy) {
        call.httpFetchPolicy(policy)
    }
}

/**
 * Sets how this call uses the HTTP cache; settings made here win over the client's defaults.
 */
fun <D : Operation.Data> ApolloCall<D>.httpCache(block: HttpCacheOptions.() -> Unit): ApolloCall<D> =
    apply { HttpCacheOptions(this).block() }
