/*
 * Posts each new value through the given function and passes every response to responseHandler,
 * then uses getDataOr with the prior value as fallback to produce the stored value.
 */
package moe.galraria.aluminium.app.preferences.core

import moe.galraria.aluminium.app.wrapper.Response

class RemoteStateImpl(initial: Any?, private val postFunction: suspend (Any?) -> Response<Any?>, private val responseHandler: (Response<*>) -> Unit): RemotePreferenceState<Any?>(initial) {
    override suspend fun postNewValueToServer(fallback: Any?, newValue: Any?): Any? {
        val response = postFunction(newValue)
        responseHandler(response)
        return response.getDataOr(fallback)
    }
}
