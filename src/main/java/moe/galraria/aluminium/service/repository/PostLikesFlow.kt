package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.GetPostLikesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

/** Maps the wrapped post-likes query responses to the users who liked the post. */
class PostLikesFlow(
    private val upstream: Flow<Response<GetPostLikesQuery.Data>>
) : Flow<Response<List<UserViewBasic>>> {
    override suspend fun collect(collector: FlowCollector<Response<List<UserViewBasic>>>) {
        // Every collect re-collects upstream, and each upstream response produces exactly one
        // downstream response.
        upstream.collect(PostLikesCollector(collector))
    }
}
