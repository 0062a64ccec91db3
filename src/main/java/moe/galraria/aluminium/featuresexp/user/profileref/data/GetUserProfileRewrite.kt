/*
 * Builds the Apollo queries that look a user up by numeric id or by name, and turns a failed
 * lookup into either a private-profile result or an error. Callers pass an Either whose left side
 * is the id and right side the name, so exactly one of the two query variables is present. The
 * three top-level values are casts of one lambda class to typed functions. checkIfProfilePrivate
 * executes its own query, while userDetailsCall only builds one.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.data

import arrow.core.Either
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloHttpException
import user.favoritesedit.actions.UserFavoritesLambda
import moe.galraria.aluminium.UserDetailsQuery
import moe.galraria.aluminium.UserPrivateCheckQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.user.ProfileView
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.core.data.networking.util.toResponse
import moe.galraria.aluminium.v1.core.data.networking.error.AniListErrors
import moe.galraria.aluminium.v1.core.data.networking.error.HttpError

/**
 * The constructor arguments 10, 11 and 12 give three separate steps: keep watching unless the
 * answer is "not found", pair the data with its favourites, and build the profile from the pair.
 */
@Suppress("UNCHECKED_CAST")
val shouldContinueWatching = UserFavoritesLambda(10) as (Response<UserDetailsQuery.Data>) -> Boolean
/**
 * The cast checks only that the object is a Function1; parameter and result types go unchecked, so
 * a mismatch shows up as a ClassCastException where the value is used.
 */
@Suppress("UNCHECKED_CAST")
val toProfileWithFavorites =
    UserFavoritesLambda(11) as (UserDetailsQuery.Data) -> Pair<UserDetailsQuery.Data, ConnectionUserFavorites>
@Suppress("UNCHECKED_CAST")
val toProfileUser =
    UserFavoritesLambda(12) as (Pair<UserDetailsQuery.Data, ConnectionUserFavorites>) -> ProfileView.User

suspend fun checkIfProfilePrivate(client: ApolloClient, either: Either<Int, String>): Response<ProfileView> {
    val call = client.query(
        UserPrivateCheckQuery(
            Optional.presentIfNotNull(either.leftOrNull()),
            Optional.presentIfNotNull(either.getOrNull())
        )
    )

    val response = call.execute().toResponse()
    // A private profile is reported as an HTTP error whose first message is the private-user message
    val errorMessage = ((response as? Response.Failure)?.error as? HttpError)?.errors?.firstOrNull()?.message
    if (errorMessage == AniListErrors.privateUserMessage)
        return Response.Success(ProfileView.Private)

    // Every outcome other than the private message, including a successful response, ends as a
    // Failure. When the response carries no exception, a 404 ApolloHttpException is created so
    // toApiError still has something to map.
    val ex = response.exception
        ?: ApolloHttpException(404, emptyList(), null, "")
    // The raw exception is kept on the failure next to its mapped error.
    return Response.Failure(ex.toApiError()).also { it.cachedException = ex }
}

fun ApolloClient.userDetailsCall(either: Either<Int, String>): ApolloCall<UserDetailsQuery.Data> {
    // Either.Left(42) gives id Present(42) and name Absent, and a Right holding a name gives the
    // reverse.
    val id = Optional.presentIfNotNull(either.leftOrNull())
    val name = Optional.presentIfNotNull(either.getOrNull())
    // Only builds the call; executing or watching it is left to the caller.
    return query(UserDetailsQuery(id, name))
}
