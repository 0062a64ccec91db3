/*
 * Turns an untyped response flow into a flow of liked-user lists by wrapping each downstream
 * collector in PostReplyLikesCollector.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class PostReplyLikesFlow(
    private val source: Flow<Response<*>>,
) : Flow<Response<List<UserViewBasic>>> {
    override suspend fun collect(collector: FlowCollector<Response<List<UserViewBasic>>>) {
        // Cold flow: every collect call collects source again with a new wrapper.
        source.collect(PostReplyLikesCollector(collector))
    }
}
