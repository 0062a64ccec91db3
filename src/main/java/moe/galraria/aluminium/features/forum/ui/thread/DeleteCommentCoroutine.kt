/*
 * Deletes a comment through the repository. Only on success does it launch RemoveCommentCoroutine
 * in the view model's scope to refresh what was shown. A failure publishes nothing.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response.Success

internal class DeleteCommentCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val commentId: Int
) {
    suspend operator fun invoke() = viewModel.run {
        val response = repository.deleteThreadComment(commentId)
        if (response is Success) {
            viewModelScope.launch {
                RemoveCommentCoroutine(this@run, commentId)()
            }
        }
    }
}
