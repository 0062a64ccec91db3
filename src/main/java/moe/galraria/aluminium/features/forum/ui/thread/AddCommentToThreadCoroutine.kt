/*
 * After a comment is added, reloads the thread so that the new comment is shown. It drops the
 * cached copy of page pageCount and fetches that page. If commentId is not among the results, it
 * caches that page and fetches page pageCount again, using the count the first load may have
 * raised. The step callback runs before the final state is set on threadLiveData.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.Response.Failure
import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.app.wrapper.postLoading

internal class AddCommentToThreadCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val step : () -> Unit,
    private val commentId: Int,
) {
    suspend operator fun invoke() = viewModel.run {
        pageCache.remove(pageCount)
        threadLiveData.postLoading()
        val response = repository.getThreadComments(threadId, pageCount)
        if (response is Success) {
            currentPage = pageCount
            comments = ArrayList(ThreadCommentUiModel.Parser.parse(response.data))
            response.data.lastPage?.let { pageCount = it.toInt() }
        }
        // A failed first load publishes its error and returns, so step is never called on that
        // path.
        if (response is Failure) {
            threadLiveData.value = response
            return@run
        }
        // The new comment is not on the loaded page: cache it and load the last page again
        if (comments.none { it.comment.id == commentId }) {
            pageCache[currentPage] = comments
            // pageCount may have grown through lastPage above. For example, if it was 3 and the
            // new comment starts page 4, this fetch asks for page 4.
            val lastPageResponse = repository.getThreadComments(threadId, pageCount)
            if (lastPageResponse is Success) {
                currentPage = pageCount
                comments = ArrayList(ThreadCommentUiModel.Parser.parse(lastPageResponse.data))
                lastPageResponse.data.lastPage?.let { pageCount = it.toInt() }
            }
        }
        step()
        // Only the first response decides the published state. On Success it carries currentPage,
        // which is the later page when the second fetch succeeded.
        threadLiveData.value = when(response) {
            is Response.Loading -> Response.Loading
            is Failure -> Failure(response.error)
            is Success -> Success(currentPage)
        }
    }
}
