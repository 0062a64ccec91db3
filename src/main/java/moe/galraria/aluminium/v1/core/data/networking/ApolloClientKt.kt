/*
 * Builds the app's Apollo GraphQL client for the URL from serverUrl(), with a memory-then-SQLite
 * normalized cache, an on-disk HTTP cache and a chain of interceptors. The Context supplies the
 * SQLite cache and the cache directory. The AccountMgmt supplies the bearer token for each
 * request. One RateLimitTracker is shared by the HTTP-level limiter and the response-level
 * reporter. By default every operation goes to the network, and responses are kept out of the HTTP
 * cache.
 */
package moe.galraria.aluminium.v1.core.data.networking

import app.actions2.MenuAction
import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.apollographql.apollo.cache.http.httpCache
import com.apollographql.apollo.cache.http.httpDoNotStore
import com.apollographql.apollo.cache.http.httpFetchPolicy
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.memoryCacheOnly
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.storeReceiveDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmtImplNew
import moe.galraria.aluminium.v1.core.data.networking.auth.AuthInterceptor
import moe.galraria.aluminium.v1.core.data.networking.cache.HttpCacheDoNotStoreFix
import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBodyInterceptor
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitReporterInterceptor
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTracker
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimiterHttpInterceptor
import moe.galraria.aluminium.v1.core.data.networking.util.AluLoggingInterceptor
import java.io.File

/**
 * The GraphQL endpoint. The system property aluminium.serverUrl replaces it, so tests and the
 * start command can point the app at a local stand-in server.
 */
const val defaultServerUrl = "https://graphql.anilist.co/"

fun serverUrl(): String = System.getProperty("aluminium.serverUrl") ?: defaultServerUrl

fun createApolloClient(
    rateTracker: RateLimitTracker,
    context: Context,
    accountMgmt: AccountMgmt
): ApolloClient {
    val loggingInterceptor = AluLoggingInterceptor()

    // 20480 * 1024 is 20,971,520 bytes (20 MiB); the Long product fits in Int, so the conversion
    // keeps the value.
    val memoryCacheFactory = MemoryCacheFactory(
        maxSizeBytes = (20480 * 1024L).toInt()
    )
    val sqlCacheFactory = SqlNormalizedCacheFactory(context)
    // the memory cache falls back to the SQLite cache
    val chainedCacheFactory = memoryCacheFactory.chain(sqlCacheFactory)

    val authActionBus = MenuAction(context, 0)

    val builder = ApolloClient.Builder()
        .serverUrl(serverUrl())
        .addInterceptor(loggingInterceptor)
        .addHttpInterceptor(loggingInterceptor)
        .addInterceptor(AuthInterceptor {
            // The cast throws ClassCastException for any other AccountMgmt implementation. first()
            // reads the active account once per request, and no active account gives a null token.
            val accounts = accountMgmt as AccountMgmtImplNew

            accounts.observeActiveAccount().map { it?.token }.first()
        })
        .addInterceptor(ErrorBodyInterceptor())
        .httpExposeErrorBody(true)
        .normalizedCache(chainedCacheFactory)

    // These become defaults for every operation: always ask the network, and store no receive
    // date. memoryCacheOnly(false) lets the SQLite layer be used too.
    val client = builder
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .storeReceiveDate(false)
        .memoryCacheOnly(false)

    client.addInterceptor(HttpCacheDoNotStoreFix())

    // 10240 * 1024 is 10,485,760 bytes (10 MiB) of HTTP responses, kept under the app's cache
    // directory.
    client.httpCache(
        directory = File(context.cacheDir, "apolloHttpCache"),
        maxSize = 10240 * 1024L
    )

    // httpDoNotStore(true) keeps responses out of the HTTP cache unless an operation overrides it.
    // The limiter acts on each HTTP call, while the reporter sees GraphQL responses.
    return client.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
        .httpDoNotStore(true)
        .addHttpInterceptor(RateLimiterHttpInterceptor(rateTracker))
        .addInterceptor(RateLimitReporterInterceptor(rateTracker, authActionBus))
        .build()
}
