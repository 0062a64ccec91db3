package moe.galraria.aluminium.v1.core.data.networking.rate

import app.factory.ComponentFactory
import com.ralratec.bucket4k.SuspendingBucket
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

class RateLimiterHttpInterceptor(private val rateLimitTracker: RateLimitTracker) : HttpInterceptor {

    /**
     * Lazy, so the bucket (ComponentFactory kind 0) is built on the first request rather than when the
     * interceptor is built.
     */
    private val bucket by lazy { ComponentFactory(0).invoke() as SuspendingBucket }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Wait out any active rate limit, then take one token from the bucket before proceeding.
        rateLimitTracker.awaitLifted()

        // The token is taken only after the wait, so no tokens are spent while the limit is
        // active.
        bucket.consume(1)
        return chain.proceed(request)
    }
}
