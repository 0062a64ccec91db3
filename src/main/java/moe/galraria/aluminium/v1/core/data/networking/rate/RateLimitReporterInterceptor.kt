/*
 * Watches each Apollo response and, when a request failed with HTTP 429 carrying one integer
 * Retry-After header, sends that delay to the tracker's actor and then invokes the reporter
 * action. Responses pass downstream unchanged.
 */
package moe.galraria.aluminium.v1.core.data.networking.rate

import app.actions2.MenuAction
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

internal class RateLimitReporterInterceptor(
    private val tracker: RateLimitTracker,
    private val reporter: MenuAction
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> =
        chain.proceed(request)
            .onEach { response ->
                // On HTTP 429, record the single Retry-After header (in seconds) with the tracker
                response.exception
                    ?.let { it as? ApolloHttpException }
                    ?.takeIf { it.statusCode == 429 }
                    ?.headers?.singleOrNull { it.name.lowercase() == "retry-after" }
                    ?.value
                    ?.trim()
                    ?.toIntOrNull()
                    ?.let { it.seconds }
                    ?.let {
                        tracker as RateLimitTrackerImpl

                        tracker.actor.send(
                            RateLimitTrackerImpl.Message.LimitNow(it)
                        )

                        reporter.invoke()
                    }
            }
}
