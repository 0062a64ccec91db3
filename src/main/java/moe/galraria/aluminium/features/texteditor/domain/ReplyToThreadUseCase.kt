package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.ForumRepository

/**
 * Hilt builds this with the bound ForumRepository; invoking it saves through that repository.
 */
class ReplyToThreadUseCase @Inject constructor(
    private val repository: ForumRepository
) {
    /** Adds a comment with text to thread threadId. */
    suspend operator fun invoke(threadId: Int, text: String) =
        repository.saveThreadComment(threadId = threadId, comment = text)
}
