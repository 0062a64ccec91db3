/*
 * Checks how ErrorBodyInterceptor turns a failed response into an ApiError, attached to the
 * response's execution context under ConvertedError. Each case builds a response carrying an
 * Apollo exception, or none, passes it through the interceptor into a RecordingChain and reads the
 * converted error back. HTTP failures are mapped by status and by the JSON error body.
 */
package moe.galraria.aluminium.core

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.v1.core.data.networking.error.ApiError
import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBody
import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBodyInterceptor
import moe.galraria.aluminium.v1.core.data.networking.error.HttpError
import moe.galraria.aluminium.v1.core.data.networking.error.IOError
import moe.galraria.aluminium.v1.core.data.networking.error.InternalError
import moe.galraria.aluminium.v1.core.data.networking.error.NotFound
import moe.galraria.aluminium.v1.core.data.networking.error.RateLimited
import moe.galraria.aluminium.v1.core.data.networking.error.ServiceDown
import moe.galraria.aluminium.v1.core.data.networking.error.Unauthorized
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorBodyInterceptorTest {
    private val query = TestQuery()

    /** Runs one response failing with [exception] through the interceptor; returns its ApiError. */
    private fun errorFor(exception: ApolloException?): ApiError? = runBlocking {
        val chain = RecordingChain {
            ApolloResponse.Builder(query, it.requestUuid)
                .apply { if (exception != null) exception(exception) }
                .build()
        }
        // single() also checks that the interceptor passes on exactly one response.
        val response = ErrorBodyInterceptor()
            .intercept(ApolloRequest.Builder(query).build(), chain)
            .single()
        // The !! means ConvertedError is expected on every response, with a null error when
        // nothing failed.
        response.executionContext[ErrorBodyInterceptor.ConvertedError]!!.error
    }

    /**
     * Builds an HTTP failure with the given status, no headers and a JSON body of error messages,
     * by default one.
     */
    private fun httpError(status: Int, body: String = """{"errors":[{"message":"Oops"}]}""") =
        ApolloHttpException(status, emptyList(), Buffer().writeUtf8(body), "HTTP $status", null)

    @Test
    fun eachFailureGivesItsError() {
        val error = errorFor(httpError(401, """{"errors":[{"message":"Invalid token"}]}"""))
        assertTrue(error is Unauthorized)
        // The body's messages are parsed into the errors carried by the ApiError.
        assertEquals(listOf(ErrorBody.Error("Invalid token")), (error as Unauthorized).errors)
        // A 400 whose message says the token is invalid is treated like a 401, so the body as well
        // as the status decides the type.
        assertTrue(errorFor(httpError(400, """{"errors":[{"message":"Invalid token"}]}""")) is Unauthorized)
        assertTrue(errorFor(httpError(404)) is NotFound)
        assertTrue(errorFor(httpError(429)) is RateLimited)
        assertTrue(errorFor(httpError(500)) is InternalError)
        assertEquals(503, (errorFor(httpError(503)) as ServiceDown).statusCode)
        val other = errorFor(httpError(418))
        // Comparing exact classes shows an unmapped status such as 418 gives the base HttpError,
        // not one of its subtypes.
        assertEquals(HttpError::class, other!!::class)
        assertEquals(418, (other as HttpError).statusCode)
        // A network failure with no HTTP status becomes IOError.
        assertTrue(errorFor(ApolloNetworkException("offline")) is IOError)
    }

    @Test
    fun unreadableBodyGivesNoBodyErrors() {
        val error = errorFor(httpError(404, "<html>not json</html>"))
        // A body that isn't JSON still gives the status's error type, just with no messages.
        assertEquals(emptyList<ErrorBody.Error>(), (error as NotFound).errors)
    }

    @Test
    fun successfulResponseCarriesNoError() {
        assertNull(errorFor(null))
    }
}
