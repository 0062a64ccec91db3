package moe.galraria.aluminium.features.forum.domain

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.service.repository.ForumRepository

class CreateThreadUseCase(
	private val repository: ForumRepository,
) {
	/**
	 * Posts a new thread with its categories and media categories (media ids).
	 */
	suspend fun saveThread(title: String, body: String, categories: Set<Category>, mediaCategories: Set<Int>) =
		repository.saveThread(
			id = null,
			title = title,
			body = body,
			categories = categories.mapNotNull { it.id },
			mediaCategories = mediaCategories.toList(),
		)
}
