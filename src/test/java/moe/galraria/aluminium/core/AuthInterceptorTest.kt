/*
 * Checks which Authorization header AuthInterceptor sets for each kind of Auth in a request's
 * execution context. Each case passes a request through the interceptor into a RecordingChain and
 * reads the header off the request the chain received. The interceptor's lambda supplies the
 * active token, which may be null.
 */
package moe.galraria.aluminium.core

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.ExecutionContext
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import moe.galraria.aluminium.v1.core.data.networking.auth.Auth
import moe.galraria.aluminium.v1.core.data.networking.auth.AuthInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthInterceptorTest {
    private val query = TestQuery()

    /** Sends one request with the given auth through the interceptor; returns its Authorization. */
    private fun authorizationFor(auth: Auth?, activeToken: String?): String? = runBlocking {
        // The chain records the request it is handed and answers with an empty response tied to
        // that request's uuid.
        val chain = RecordingChain { ApolloResponse.Builder(query, it.requestUuid).build() }
        val request = ApolloRequest.Builder(query)
            .apply { if (auth != null) addExecutionContext(auth) }
            .build()
        // Collecting the flow is what runs it; without toList the chain never sees the request and
        // chain.request!! throws.
        AuthInterceptor { activeToken }.intercept(request, chain).toList()
        // singleOrNull gives null when no Authorization header was set.
        chain.request!!.httpHeaders.orEmpty()
            .filter { it.name == "Authorization" }
            .map { it.value }
            .singleOrNull()
    }

    @Test
    fun eachAuthSendsItsToken() {
        assertEquals("Bearer given", authorizationFor(Auth.Token("given"), activeToken = "active"))
        assertEquals("Bearer active", authorizationFor(Auth.Active, activeToken = "active"))
        assertNull(authorizationFor(Auth.Active, activeToken = null))
        assertNull(authorizationFor(Auth.None, activeToken = "active"))
        // a request without auth counts as Active
        assertEquals("Bearer active", authorizationFor(null, activeToken = "active"))
    }

    @Test
    fun authTypesShareOneContextKey() {
        // Both Auth kinds use one key, so plus keeps only the right-hand element and None replaces
        // the token.
        val context: ExecutionContext = Auth.Token("a") + Auth.None
        assertEquals(Auth.None, context[Auth.authKey])
    }
}
