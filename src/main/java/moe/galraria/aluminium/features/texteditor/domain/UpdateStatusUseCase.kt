package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository
import moe.galraria.aluminium.service.repository.PostsRepositoryImpl

/**
 * Hilt builds this with the bound PostsRepository; invoking it saves through that repository.
 */
class UpdateStatusUseCase @Inject constructor(
    private val repository: PostsRepository
) {
    /** Replaces the text of status statusId. */
    suspend operator fun invoke(statusId: Int, text: String) =
        (repository as PostsRepositoryImpl).saveStatus(statusId, text)
}
