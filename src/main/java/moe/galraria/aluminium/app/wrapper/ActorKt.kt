/*
 * Request-reply helper: sends a message carrying a one-slot reply channel, then suspends until the
 * receiver answers on it.
 */
@file:JvmName("ActorKt")

package moe.galraria.aluminium.app.wrapper

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

suspend fun <T, M> SendChannel<M>.call(createMessage: (SendChannel<T>) -> M): T {
    val channel = Channel<T>(1)
   this.send(createMessage.invoke(channel))
   return channel.receive()
}
