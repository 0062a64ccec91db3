package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.ForumRepository

/**
 * Hilt builds this with the bound ForumRepository; it declares no methods.
 */
class UpdateCommentUseCase @Inject constructor(
    private val repository: ForumRepository
)
