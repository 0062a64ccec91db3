/*
 * Sends edits of an existing thread to the repository's saveThread with its id. Categories without
 * an id are dropped, and media category ids become a list.
 */
package moe.galraria.aluminium.features.forum.domain

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.service.repository.ForumRepository

class UpdateThreadUseCase(
	private val repository: ForumRepository,
) {
	/**
	 * Saves the changed title, body and categories of thread id.
	 */
	suspend fun saveThread(id: Int, title: String, body: String, categories: Set<Category>, mediaCategories: Set<Int>) =
		repository.saveThread(
			id = id,
			title = title,
			body = body,
			categories = categories.mapNotNull { it.id },
			mediaCategories = mediaCategories.toList(),
		)
}
