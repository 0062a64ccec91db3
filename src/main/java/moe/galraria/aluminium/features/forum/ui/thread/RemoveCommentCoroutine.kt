/*
 * Refreshes the view after a comment is deleted, and does nothing if that comment is not in
 * comments. In the paged view it drops and refetches the current page and publishes the page
 * number on threadLiveData. In the single-comment view it reloads the subthread and publishes the
 * raw response on subthreadLiveData.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Response.Failure
import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.app.wrapper.postLoading

internal class RemoveCommentCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val commentId: Int,
) {
    suspend operator fun invoke() = viewModel.run {
        comments.find { it.comment.id == commentId } ?: return@run
        if (!hasCommentId) {
            // Reload the current page of the thread
            pageCache.remove(currentPage)
            threadLiveData.postLoading()
            val response = repository.getThreadComments(threadId, currentPage)
            if (response is Success) {
                comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data))
                response.data.lastPage?.let { pageCount = it.toInt() }
            }
            threadLiveData.value = when(response) {
                is Response.Loading -> Response.Loading
                is Failure -> Failure(response.error)
                is Success -> Success(currentPage)
            }
        } else {
            // Throws if CommentID is absent, though this branch runs only when hasCommentId is
            // true.
            val response = repository.getForumSubthread(threadId, savedStateHandle.get<Int>("CommentID")!!)
            if (response is Success) {
                comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data.third))
            }
            subthreadLiveData.value = response
        }
    }
}
