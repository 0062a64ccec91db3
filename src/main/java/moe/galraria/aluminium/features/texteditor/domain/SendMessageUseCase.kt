package moe.galraria.aluminium.features.texteditor.domain

import javax.inject.Inject
import moe.galraria.aluminium.service.repository.PostsRepository

/**
 * Hilt builds this with the bound PostsRepository; it declares no methods.
 */
class SendMessageUseCase @Inject constructor(
    private val repository: PostsRepository
)
