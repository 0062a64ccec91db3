package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl

/**
 * Hilt builds this with the bound PostsRepository; invoking it saves through that repository.
 */
class ReplyToPostUseCase @Inject constructor(
    private val repository: PostsRepository
) {
    /** Adds a reply with text to post postId. */
    suspend operator fun invoke(postId: Int, text: String) =
        (repository as PostsRepositoryImpl).savePostReply(null, postId, text)
}
