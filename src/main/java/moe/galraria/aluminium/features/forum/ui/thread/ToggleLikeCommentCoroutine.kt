/*
 * Toggles the like on one thread comment through the like repository. It hands the LikeResult to
 * the callback only on success, and a failure produces neither a callback nor a published state.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.type.LikeableType

internal class ToggleLikeCommentCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val commentId: Int,
    private val callback: (response : LikeResult) -> Unit,
) {
    suspend operator fun invoke() = viewModel.run {
        val response = loveRepository.mutationToggleLike(commentId, LikeableType.THREAD_COMMENT)
        if (response is Success) callback(response.data)
    }
}
