package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.ForumOverview
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.ThreadSort

/**
 * The forum: threads and their comments. Thread lists pass through the stored thread filters.
 */
interface ForumRepository {
    suspend fun getForumOverview(): Response<ForumOverview>

    /** The thread, its last comment page and the first page of its comments. */
    suspend fun getForumThread(threadId: Int): Response<Triple<Thread, Int, List<ThreadComment>>>

    /** The thread and the comment commentId with its replies; the page number is always 0. */
    suspend fun getForumSubthread(threadId: Int, commentId: Int): Response<Triple<Thread, Int, List<ThreadComment>>>

    suspend fun deleteThreadComment(id: Int): Response<Unit>

    /**
     * One page of threads. Defaults ask for sort CREATED_AT_DESC, category All and 25 threads per
     * page, and every other filter defaults to null. savedList limits the page to those thread
     * ids.
     */
    suspend fun fetchThreads(
        page: Int? = null,
        limit: Int = 25,
        sorts: List<ThreadSort>? = listOf(ThreadSort.CREATED_AT_DESC),
        userId: Int? = null,
        mediaId: Int? = null,
        category: Category = Category.All,
        subscribed: Boolean? = null,
        keyword: String? = null,
        savedList: List<Int>? = null,
    ): Response<Page<Thread>>

    /** The thread's new subscription state. */
    suspend fun toggleThreadSubscription(threadId: Int, subscribed: Boolean): Response<Boolean>

    /** Creates a thread, or edits thread id. */
    suspend fun saveThread(
        id: Int? = null,
        title: String?,
        body: String,
        categories: List<Int>,
        mediaCategories: List<Int>,
    ): Response<Thread>

    suspend fun getThreadComments(threadId: Int, page: Int): Response<Page<ThreadComment>>

    /** The comments of user id, each with its thread. */
    suspend fun getUserComments(id: Int?, page: Int): Response<Page<Pair<ThreadComment, Thread>>>

    /** Adds a comment to threadId, as a reply to replyToId when given, or edits comment id. */
    suspend fun saveThreadComment(
        id: Int? = null,
        replyToId: Int? = null,
        threadId: Int? = null,
        comment: String,
    ): Response<ThreadComment>
}
