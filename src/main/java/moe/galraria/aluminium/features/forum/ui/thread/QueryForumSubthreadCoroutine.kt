/*
 * Loads a single comment's subthread from ThreadID and CommentID. On success it replaces comments
 * with the third part of the result. After postLoading, it publishes the raw response through
 * subthreadLiveData.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.app.wrapper.postLoading

internal class QueryForumSubthreadCoroutine(
    private val viewModel: ForumThreadViewModel,
) {
    suspend operator fun invoke() = viewModel.run {
        subthreadLiveData.postLoading()
        // Throws when no CommentID is saved; hasCommentId tells whether one exists.
        val commentId = savedStateHandle.get<Int>("CommentID")!!
        val response = repository.getForumSubthread(threadId, commentId)
        if (response is Success) {
            comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data.third))
        }
        subthreadLiveData.value = response
    }
}
