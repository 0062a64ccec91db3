package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.ForumRepository

/**
 * Hilt builds this with the bound ForumRepository; invoking it saves through that repository.
 */
class ReplyToThreadCommentUseCase @Inject constructor(
    private val repository: ForumRepository
) {
    /** Adds a comment with text to thread threadId, as a reply to comment commentId. */
    suspend operator fun invoke(threadId: Int, commentId: Int, text: String) =
        repository.saveThreadComment(replyToId = commentId, threadId = threadId, comment = text)
}
