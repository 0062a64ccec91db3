package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.type.ThreadSort

interface ForumRepository {
    /**
     * Defaults ask for sort CREATED_AT_DESC, category All and page 25, and every other filter
     * defaults to null.
     */
    suspend fun fetchThreads(
        userId: Int? = null,
        page: Int = 25,
        sort: List<ThreadSort> = listOf(ThreadSort.CREATED_AT_DESC),
        mediaId: Int? = null,
        category: Category = Category.All,
        categoryId: Int? = null,
        isFollowing: Boolean? = null,
        search: String? = null,
        tags: List<String>? = null
    )

    suspend fun fetchUsers(threadId: Int? = null, replyId: Int? = null, commentId: Int? = null, text: String)
}
