@file:JvmName("ActorKt")

package moe.galraria.aluminium.app.wrapper

import app.dispatch2.DispatchLambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

suspend fun <T> SendChannel<Any?>.call(createMessage: DispatchLambda): T? {
    // Capacity 1 lets the handler reply without blocking until this caller receives.
    val channel = Channel<Any?>(1)
   this.send(createMessage.invoke(channel))
   // Unchecked cast: a reply of another type fails where the result is used.
   return channel.receive() as T?
}
