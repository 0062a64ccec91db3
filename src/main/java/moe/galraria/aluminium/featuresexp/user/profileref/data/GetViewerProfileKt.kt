package moe.galraria.aluminium.featuresexp.user.profileref.data

import androidx.datastore.core.DataStore
import arrow.core.Either
import arrow.core.left
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import user.favourites.FavouritesWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.core.data.networking.util.watchAndWrap
import moe.galraria.aluminium.core.data.store.LocalStorage
import moe.galraria.aluminium.core.data.store.updateFavorites
import moe.galraria.aluminium.data.repository.ContentCacheRepository
import moe.galraria.aluminium.v1.core.data.accounts.AccountMgmt
import moe.galraria.aluminium.v1.core.data.networking.auth.Auth
import moe.galraria.aluminium.v1.core.data.networking.auth.withAuth
import moe.galraria.aluminium.v1.core.data.networking.error.NotFound

/**
 * Fetches the profile of the user identified by [id], watching the cache and the network.
 *
 * Once the watch stops, the profile is requested again without authentication: a successful
 * answer yields [ProfileView.Blocked], a failure other than [NotFound] is emitted as is, and
 * a [NotFound] falls back to [checkIfProfilePrivate].
 */
fun getUserProfile(
    client: ApolloClient,
    id: Either<Int, String>
): Flow<Response<ProfileView>> = flow {
    // Emitted before any query so collectors show progress at once, even if the cache answers
    // later.
    emit(Response.Loading)

    // Everything after emitAll runs only once takeWhile has stopped this watch; until then the
    // unauthenticated request below is never made.
    client.userDetailsCall(id)
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .watchAndWrap()
        .takeWhile { shouldContinueWatching(it) }
        .map { response ->
            val withFavorites = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(toProfileWithFavorites(response.data))
            }
            when (withFavorites) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(withFavorites.error)
                is Response.Success -> Response.Success(toProfileUser(withFavorites.data))
            }
        }
        .also { emitAll(it) }

    // Request the profile again without authentication
    val response = client.userDetailsCall(id)
        .withAuth(Auth.None)
        .execute()
        .toResponse()

    // Any result that is not a Failure, Loading included, is reported as Blocked.
    if (response !is Response.Failure) {
        emit(Response.Success(ProfileView.Blocked))
        return@flow
    }
    // Only NotFound goes on to the fallback; every other error ends the flow here.
    if (response.error !is NotFound) {
        emit(response)
        return@flow
    }
    // The fallback's result is emitted as is and is the last value of the flow.
    emit(checkIfProfilePrivate(client, id))
}

/**
 * Fetches the viewer profile. [accounts] is used to get the id of the viewer, or -1 if there is none.
 *
 * The favorites of every successful response are stored in [cache] and [local], and each
 * profile is combined with the viewer favorites cached there.
 */
fun getViewerProfile(
    client: ApolloClient,
    cache: ContentCacheRepository,
    accounts: AccountMgmt,
    local: DataStore<LocalStorage>
): Flow<Response<ProfileView>> = flow {
    emit(Response.Loading)

    // With no active account the query runs with id -1 instead of failing.
    val user = accounts
        .activeIdFlow
        .first() ?: -1

    client.userDetailsCall(user.left())
        .fetchPolicy(FetchPolicy.CacheAndNetwork)
        .watchAndWrap()
        .map { response ->
            val withFavorites = when (response) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(response.error)
                is Response.Success -> Response.Success(toProfileWithFavorites(response.data))
            }
            // This runs for every successful emission, so both the cached and the network answer
            // rewrite the content cache and the local favorites.
            if (withFavorites is Response.Success) {
                val (_, fav) = withFavorites.data
                // Anime and manga share the media table; the lists are turned into arrays to fit
                // the array inserts.
                cache.insertMedia((fav.anime.plus(fav.manga)).map { it.node }.toTypedArray())
                cache.insertCharacters((fav.characters.map { it.node }).toTypedArray())
                cache.insertStaff((fav.staff.map { it.node }).toTypedArray())
                cache.insertStudios((fav.studios.map { it.node }).toTypedArray())
                // Keeps the local favorites, read again by the combine below, in step with this
                // response.
                local.updateFavorites(FavouritesWriter(fav.anime, fav.manga, fav.characters, fav.staff, fav.studios))
            }
            when (withFavorites) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(withFavorites.error)
                is Response.Success -> Response.Success(toProfileUser(withFavorites.data))
            }
        }
        .combine(getCachedViewerFavorites1(local.data, cache)) { result, favorites ->
            when (result) {
                is Response.Loading -> Response.Loading
                is Response.Failure -> Response.Failure(result.error)
                is Response.Success -> Response.Success(ProfileView.User(result.data.user, favorites))
            }
        }.also { emitAll(it) }
}
