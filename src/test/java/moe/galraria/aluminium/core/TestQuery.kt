/*
 * Supplies what the interceptor tests share: a query whose parsing and normalizing members throw,
 * and a chain end that keeps the last request and answers through its lambda. With these,
 * interceptors can be run on requests and responses with no network or JSON.
 */
package moe.galraria.aluminium.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A query that only travels through interceptors in these tests; nothing parses or sends it.
 */
class TestQuery : Query<TestQuery.Data> {
    class Data : Query.Data

    override fun document(): String = "query Test { Viewer { id } }"

    override fun name(): String = "Test"

    override fun id(): String = "test"

    /**
     * Calling it throws IllegalStateException, so a test that reaches parsing fails at once.
     */
    override fun adapter(): Adapter<Data> = error("not parsed in these tests")

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = Unit

    override fun rootField(): CompiledField = error("not normalized in these tests")
}

/**
 * The end of an interceptor chain: keeps the request it was handed and answers with [response].
 */
class RecordingChain(
    private val response: (ApolloRequest<*>) -> ApolloResponse<*>,
) : ApolloInterceptorChain {
    /**
     * Null until proceed runs; tests read it after collecting the interceptor's flow.
     */
    var request: ApolloRequest<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
        this.request = request
        // The cast is unchecked and holds when the lambda builds its response from the same query;
        // flowOf emits that one response.
        return flowOf(response(request) as ApolloResponse<D>)
    }
}
