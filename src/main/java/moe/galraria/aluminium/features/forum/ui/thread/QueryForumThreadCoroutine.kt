/*
 * Loads the whole thread. It takes comments from the third part of the result and the page count
 * from the second, then publishes the raw response through subthreadLiveData. Loading is set
 * synchronously before the request.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Response.Success

internal class QueryForumThreadCoroutine(
    private val viewModel: ForumThreadViewModel,
) {
    suspend operator fun invoke() = viewModel.run {
        subthreadLiveData.value = Response.Loading
        val response = repository.getForumThread(threadId)
        if (response is Success) {
            comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data.third))
            pageCount = response.data.second.toInt()
        }
        subthreadLiveData.value = response
    }
}
