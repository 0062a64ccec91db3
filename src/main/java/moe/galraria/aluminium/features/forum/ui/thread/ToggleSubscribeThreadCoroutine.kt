/*
 * Asks the repository to set the thread's subscription to subscribe. It passes the returned
 * Boolean to the callback only on success, and a failure calls nothing.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response.Success

internal class ToggleSubscribeThreadCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val subscribe: Boolean,
    private val callback: (subbed : Boolean) -> Unit,
) {
    suspend operator fun invoke() = viewModel.run {
        val response = repository.toggleThreadSubscription(threadId, subscribe)
        if (response is Success) callback(response.data)
    }
}
