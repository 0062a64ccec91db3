/*
 * Builds the explore-page query for the current season and the next one, and runs it through
 * Apollo's HTTP cache, emitting the results as a Flow. In network-only mode one result is emitted,
 * flagged false. Otherwise the cached result comes first, flagged stale when its served date is
 * over two hours old, and a stale result is followed by a network result.
 */
package moe.galraria.aluminium.featuresexp.explore

import arrow.core.Either
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.HttpFetchPolicy
import com.apollographql.apollo.cache.normalized.cacheHeaders
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import moe.galraria.aluminium.GetExplorePageQuery
import moe.galraria.aluminium.core.data.networking.util.httpCache
import moe.galraria.aluminium.core.data.networking.util.toEither
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError

/**
 * Season arguments are recomputed from the device clock on each call. networkOnly chooses between
 * skipping the HTTP cache and reading it first, and responses are stored either way.
 */
private fun queryExplorePage(client: ApolloClient, networkOnly: Boolean): ApolloCall<GetExplorePageQuery.Data> {
    val current = currentSeason()
    val nextSeason = nextSeason(current)
    val query = GetExplorePageQuery(
        thisSeason = current.season,
        thisSeasonYear = current.year,
        nextSeason = nextSeason.season,
        nextSeasonYear = nextSeason.year,
    )

    val call = client.query(query)
    call.httpCache {
        doNotStore(false)
        fetchPolicy(if (networkOnly) HttpFetchPolicy.NetworkOnly else HttpFetchPolicy.CacheFirst)
    }
    return call
}

fun getExplorePage(
    client: ApolloClient,
    networkOnly: Boolean
): Flow<Either<ApiError, Pair<GetExplorePageQuery.Data, Boolean>>> = flow {
    if (networkOnly) {
        emit(queryExplorePage(client, true).execute().toEither { it to false })
        return@flow
    }

    val maxCacheAge = 2.hours

    // Cached data is emitted first; if it is older than maxCacheAge a network refresh follows.
    val cached = queryExplorePage(client, false).execute()
    // Only a response served from the HTTP cache has a served date worth checking, so a network
    // answer is never marked stale.
    val fromCache = cached.cacheHeaders.headerValue("X-APOLLO-FROM-CACHE") == "true"
    val servedDate = if (fromCache) {
        cached.cacheHeaders.headerValue("X-APOLLO-SERVED-DATE")?.let { Instant.parse(it) }
    } else {
        null
    }
    // Example: a cache hit served three hours ago is past the two-hour limit, so its pair carries
    // true and a second, network-only emission follows.
    val isStale =
        fromCache
                && servedDate != null
                && Clock.System.now() - servedDate > maxCacheAge
    emit(cached.toEither { it to isStale })

    if (isStale) {
        emit(
            queryExplorePage(client, true)
                .execute()
                .toEither { it to false }
        )
    }
}
