/*
 * Does the same mapping as the post-likes collector, but for a reply: each upstream Response
 * holding GetPostReplyLikesQuery.Data becomes a Response with the reply's liking users, emitted
 * downstream.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.GetPostReplyLikesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class PostReplyLikesCollector<T>(
    val collector: FlowCollector<Response<List<UserViewBasic>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val response = when (val upstream = value as Response<*>) {
            is Response.Loading -> Response.Loading
            is Response.Failure -> Response.Failure(upstream.error)
            is Response.Success -> {
                val data = upstream.data as GetPostReplyLikesQuery.Data
                // A missing reply or likes list gives an empty success; null likes or likes
                // without the user fragment are skipped.
                val users = data.activityReply?.likes?.mapNotNull { like ->
                    like?.userViewBasicFragment?.let(UserViewBasic.Companion::fromFragment)
                } ?: emptyList()

                Response.Success(users)
            }
        }

        collector.emit(response)
    }

}
