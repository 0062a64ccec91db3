package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl

/**
 * Hilt builds this with the bound PostsRepository; invoking it saves through that repository.
 */
class UpdateMessageUseCase @Inject constructor(
    private val repository: PostsRepository
) {
    /** Replaces the text of message messageId. */
    suspend operator fun invoke(messageId: Int, text: String) =
        (repository as PostsRepositoryImpl).saveMessage(messageId, text, null, null)
}
