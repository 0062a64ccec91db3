/*
 * Adapts a collector of thread-like query responses into a collector of user lists. Loading and
 * Failure pass straight downstream, keeping the failure's error, while Success payloads are mapped
 * to users first.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.GetThreadLikesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

class ThreadLikesMapCollector(
    private val downstream: FlowCollector<Response<List<UserViewBasic>>>
) : FlowCollector<Response<GetThreadLikesQuery.Data>> {
    override suspend fun emit(value: Response<GetThreadLikesQuery.Data>) {
        when (value) {
            is Response.Loading -> downstream.emit(Response.Loading)
            is Response.Failure -> downstream.emit(Response.Failure(value.error))
            is Response.Success -> {
                // A missing thread or likes list still emits Success, with an empty list; null
                // entries inside the list are dropped by mapNotNull.
                downstream.emit(Response.Success(value.data.thread?.likes?.mapNotNull {
                    it?.let { like -> UserViewBasic.fromFragment(like.userViewBasicFragment) }
                } ?: emptyList()))
            }
        }
    }
}
