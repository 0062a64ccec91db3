package moe.galraria.aluminium.features.forum.domain

import moe.galraria.aluminium.service.repository.ForumRepository

class UpdateThreadUseCase(
	private val repository: ForumRepository,
) {

}
