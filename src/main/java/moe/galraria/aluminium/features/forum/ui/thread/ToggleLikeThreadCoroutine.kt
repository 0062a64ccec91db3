/*
 * Toggles the like on the thread itself, using ThreadID with the THREAD likeable type. It calls
 * back with the LikeResult only when the request succeeds.
 */
package moe.galraria.aluminium.features.forum.ui.thread

import moe.galraria.aluminium.app.wrapper.Response.Success
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.type.LikeableType

internal class ToggleLikeThreadCoroutine(
    private val viewModel: ForumThreadViewModel,
    private val callback: (response: LikeResult) -> Unit
) {
    suspend operator fun invoke() = viewModel.run {
        val response = loveRepository.mutationToggleLike(threadId, LikeableType.THREAD)
        if (response is Success) callback(response.data)
    }
}
