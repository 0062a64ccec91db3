/*
 * Turns each wrapped post-likes result from upstream into a wrapped list of the users who liked
 * the post and emits it to the given collector. Upstream values must be Response objects holding
 * GetPostLikesQuery.Data, or the casts fail.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.GetPostLikesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class PostLikesCollector<T>(
    val collector: FlowCollector<Response<List<UserViewBasic>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Loading is reused as is; Failure is rebuilt with the same error because its type
        // parameter changes to the user list.
        val response = when (val upstream = value as Response<*>) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(upstream.error)
            is Response.Success -> {
                val data = upstream.data as GetPostLikesQuery.Data
                // Likes of text, message and list activities are gathered in that order
                val users = mutableListOf<UserViewBasic>()
                // Null likes and likes without the user fragment are dropped; a missing activity
                // or subtype adds nothing, so the result may be an empty success.
                data.activity?.onTextActivity?.likes?.mapNotNull { like ->
                    like?.userViewBasicFragment?.let(UserViewBasic.Companion::fromFragment)
                }?.let(users::addAll)
                data.activity?.onMessageActivity?.likes?.mapNotNull { like ->
                    like?.userViewBasicFragment?.let(UserViewBasic.Companion::fromFragment)
                }?.let(users::addAll)
                data.activity?.onListActivity?.likes?.mapNotNull { like ->
                    like?.userViewBasicFragment?.let(UserViewBasic.Companion::fromFragment)
                }?.let(users::addAll)

                Response.Success(users)
            }
        }

        collector.emit(response)
    }

}
