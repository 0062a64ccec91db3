/*
 * Checks RateLimitTrackerImpl and RateLimiterHttpInterceptor against real time. The tracker runs
 * on its own scope, cancelled after each test. Tests set a limit by sending LimitNow straight to
 * its actor, and the interceptor waits on the tracker before passing a request to the chain, which
 * answers at once so any delay comes from the limiter.
 */
package moe.galraria.aluminium.core

import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimitTrackerImpl
import moe.galraria.aluminium.v1.core.data.networking.rate.RateLimiterHttpInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RateLimiterTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val tracker = RateLimitTrackerImpl(scope)
    private val request = HttpRequest.Builder(HttpMethod.Post, "http://localhost/graphql").build()

    /** Answers every request with an empty 200. */
    private val chain = object : HttpInterceptorChain {
        override suspend fun proceed(request: HttpRequest): HttpResponse = HttpResponse.Builder(200).build()
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun nothingRemainsWithoutALimit() = runBlocking {
        // With no limit ever set, nothing is left to wait.
        assertEquals(Duration.ZERO, tracker.remaining())
    }

    @Test
    fun limitLastsItsRetryAfter() = runBlocking {
        tracker.actor.send(RateLimitTrackerImpl.Message.LimitNow(30.seconds))
        val remaining = tracker.remaining()
        // Some time passes between send and read, so remaining falls just under 30 seconds but
        // never above.
        assertTrue("remaining $remaining", remaining > 29.seconds && remaining <= 30.seconds)
    }

    @Test
    fun requestWaitsUntilTheLimitIsLifted() = runBlocking {
        tracker.actor.send(RateLimitTrackerImpl.Message.LimitNow(1.seconds))
        val start = TimeSource.Monotonic.markNow()
        RateLimiterHttpInterceptor(tracker).intercept(request, chain)
        // The chain answers at once, so an elapsed second or more is the limiter's wait.
        assertTrue(start.elapsedNow() >= 1.seconds)
    }

    @Test
    fun sixthRequestWithinFiveSecondsWaits() = runBlocking {
        val interceptor = RateLimiterHttpInterceptor(tracker)
        repeat(5) {
            assertNotNull(withTimeoutOrNull(2.seconds) { interceptor.intercept(request, chain) })
        }
        // Five requests each finish within two seconds; the sixth is still waiting after 500 ms,
        // so withTimeoutOrNull returns null.
        assertNull(withTimeoutOrNull(500.milliseconds) { interceptor.intercept(request, chain) })
    }
}
