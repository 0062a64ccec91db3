package moe.galraria.aluminium.app.preferences.core

import app.callbacks3.DispatchingLambda
import moe.galraria.aluminium.app.wrapper.Response

class RemoteStateImpl(initial: Any?, private val postFunction: suspend (Any?) -> Response<Any?>, private val responseHandler: DispatchingLambda<Response<Any?>>): RemotePreferenceState<Any?>(initial) {
    override suspend fun postNewValueToServer(fallback: Any?, newValue: Any?): Any? {
        val response = postFunction(newValue)
        // The handler sees every response before its data or the fallback is returned.
        responseHandler(response)
        return response.getDataOr(fallback)
    }
}
