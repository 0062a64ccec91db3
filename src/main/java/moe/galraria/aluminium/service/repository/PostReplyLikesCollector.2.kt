package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class PostReplyLikesCollector(
    private val collector: FlowCollector<Response<List<UserViewBasic>>>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // List element types are erased, so only the Response type is checked here.
        collector.emit(value as Response<List<UserViewBasic>>)
    }
}
