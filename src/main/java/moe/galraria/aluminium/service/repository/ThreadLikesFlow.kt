package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic

// Maps each value of the wrapped source flow into the thread likes response.
class ThreadLikesFlow<T>(
    private val source: Flow<T>,
    private val transform: suspend (T) -> Response<List<UserViewBasic>>
) : Flow<Response<List<UserViewBasic>>> {
    override suspend fun collect(collector: FlowCollector<Response<List<UserViewBasic>>>) {
        // Values are transformed and emitted in order, one at a time; an exception from transform
        // ends collection.
        source.collect { value -> collector.emit(transform(value)) }
    }
}
