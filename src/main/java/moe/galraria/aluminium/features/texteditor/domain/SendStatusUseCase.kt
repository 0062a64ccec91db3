package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl

/**
 * Hilt builds this with the bound PostsRepository; invoking it saves through that repository.
 */
class SendStatusUseCase @Inject constructor(
    private val repository: PostsRepository
) {
    /** Posts a new status with text. */
    suspend operator fun invoke(text: String) =
        (repository as PostsRepositoryImpl).saveStatus(null, text)
}
