/*
 * Turns an untyped response flow into liked-user lists for a thread comment, handing threadId to a
 * new ThreadCommentLikesCollector on each collect.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class ThreadCommentLikesFlow(
    private val source: Flow<Response<*>>,
    private val threadId: Int,
) : Flow<Response<List<UserViewBasic>>> {
    override suspend fun collect(collector: FlowCollector<Response<List<UserViewBasic>>>) {
        source.collect(ThreadCommentLikesCollector(collector, threadId))
    }
}
