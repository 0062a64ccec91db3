package moe.galraria.aluminium.features.forum.domain

import moe.galraria.aluminium.service.repository.ForumRepository

class CreateThreadUseCase(
	private val repository: ForumRepository,
) {

}
