package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.ForumRepository

/**
 * Hilt builds this with the bound ForumRepository; invoking it saves through that repository.
 */
class UpdateCommentUseCase @Inject constructor(
    private val repository: ForumRepository
) {
    /** Replaces the text of comment commentId. */
    suspend operator fun invoke(commentId: Int, text: String) =
        repository.saveThreadComment(id = commentId, comment = text)
}
