package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl

/**
 * Hilt builds this with the bound PostsRepository; invoking it saves through that repository.
 */
class SendMessageUseCase @Inject constructor(
    private val repository: PostsRepository
) {
    /** Sends text as a message to user recipientId, visible only to them when isPrivate. */
    suspend operator fun invoke(recipientId: Int, text: String, isPrivate: Boolean) =
        (repository as PostsRepositoryImpl).saveMessage(null, text, recipientId, isPrivate)
}
