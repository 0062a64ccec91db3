/*
 * Implements the forum repository by building Apollo GraphQL queries and mutations, sending them
 * through WebService, and mapping each response into domain models such as Thread, ThreadComment,
 * ForumOverview and Page. Each method wraps one operation in webService.executeQuery or
 * executeMutation and then maps the returned data. Required fields that come back null end in
 * IncompleteDataException, either thrown directly or through throwIncompleteDataError. Thread
 * lists from the overview and from thread search also pass through filterThreads on filters read
 * from a preferences DataStore at mapping time, so a change to those filters shows on the next
 * fetch.
 */
package moe.galraria.aluminium.service.repository

import android.app.Application
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.first
import moe.galraria.aluminium.DeleteThreadCommentMutation
import moe.galraria.aluminium.ForumCommentsUserQuery
import moe.galraria.aluminium.GetForumOverviewQuery
import moe.galraria.aluminium.GetForumSubthreadQuery
import moe.galraria.aluminium.GetForumThreadQuery
import moe.galraria.aluminium.GetForumThreadsQuery
import moe.galraria.aluminium.SaveThreadCommentMutation
import moe.galraria.aluminium.SaveThreadMutation
import moe.galraria.aluminium.ThrdCmmntsQuery
import moe.galraria.aluminium.ToggleThreadSubscriptionMutation
import moe.galraria.aluminium.api.forum.Category
import moe.galraria.aluminium.api.forum.ForumOverview
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.app.preferences.keys.getFiltersStore2
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.error.IncompleteDataException
import moe.galraria.aluminium.core.data.networking.error.NotDeletedException
import moe.galraria.aluminium.core.data.networking.error.throwIncompleteDataError
import moe.galraria.aluminium.core.data.settings.Settings
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.ThreadSort

class ForumRepositoryImpl(
    private val webService: WebService,
    settings: Settings,
    application: Application
) : ForumRepository {

    /**
     * Not observed as a flow; the mapping steps read only its current snapshot with data.first()
     * each time they run.
     */
    private val dataStore = application.getFiltersStore2()

    /**
     * The filters are read only after the query has returned, and that one snapshot is applied to
     * all three sections.
     */
    override suspend fun getForumOverview() = webService.executeQuery {
        GetForumOverviewQuery()
    }.map { data ->
        val stubFilters = dataStore.data.first()

        // A missing section gives an empty list and null entries are dropped, so a partial
        // response yields empty lists rather than an error.
        ForumOverview(
            recentlyActive = stubFilters.filterThreads(
                data.recentlyActive?.threads.orEmpty().filterNotNull()
                    .map { it.threadFragment }
                    .map(Thread::fromFragment)
            ),
            newThreads = stubFilters.filterThreads(
                data.newlyCreated?.threads.orEmpty().filterNotNull()
                    .map { it.threadFragment }
                    .map(Thread::fromFragment)
            ),
            releaseDiscussion = stubFilters.filterThreads(data.releaseDiscussion?.threads.orEmpty().filterNotNull()
                .map { it.threadFragment }
                .map(Thread::fromFragment))
        )
    }

    /**
     * Returns a Triple of the thread, the last page number of its comments and the comments of the
     * fetched page. The page count falls back to 1 when pageInfo is missing, while a missing
     * thread throws.
     */
    override suspend fun getForumThread(
        threadId: Int
    ) = webService.executeQuery {
        GetForumThreadQuery(threadId = threadId)
    }.map { data ->
        val threadComments = data.page?.pageThrdCommentsFragment?.threadComments
            .orEmpty()
            .filterNotNull()
            .map(ThreadComment::fromPageFragment)

        Triple(
            data.thread?.threadFragment?.let(Thread::fromFragment)
                ?: throwIncompleteDataError(),
            data.page?.pageInfo?.lastPage ?: 1,
            threadComments
        )
    }

    /**
     * The middle value of the Triple is fixed at 0 here, unlike the fallback of 1 in
     * getForumThread. Comments are mapped with fromSubthreadQuery rather than fromPageFragment.
     */
    override suspend fun getForumSubthread(
        threadId: Int,
        commentId: Int
    ) = webService.executeQuery {
        GetForumSubthreadQuery(commentId = commentId, threadId = threadId)
    }.map { data ->
        val threadComments = data.threadComments
            .orEmpty()
            .filterNotNull()
            .map(ThreadComment::fromSubthreadQuery)

        Triple(
            data.thread?.threadFragment?.let(Thread::fromFragment)
                ?: throw IncompleteDataException("Thread"),
            0,
            threadComments
        )
    }

    override suspend fun deleteThreadComment(id: Int) = webService.executeMutation {
        DeleteThreadCommentMutation(id = id)
    }.map {
        // A null result and a false flag both throw, so only an explicit true counts as a
        // deletion.
        if (it.deleteThreadComment?.deleted != true) {
            throw NotDeletedException()
        }
    }

    override suspend fun fetchThreads(
        page: Int?,
        limit: Int,
        sorts: List<ThreadSort>?,
        userId: Int?,
        mediaId: Int?,
        category: Category,
        subscribed: Boolean?,
        keyword: String?,
        savedList: List<Int>?,
    ) = webService.executeQuery {
        // Null arguments become Absent, so they are left out of the query instead of being sent as
        // null. The page size is always sent.
        GetForumThreadsQuery(
            userId = Optional.presentIfNotNull(userId),
            categoryId = Optional.presentIfNotNull(category.id),
            mediaCategoryId = Optional.presentIfNotNull(mediaId),
            subscribed = Optional.presentIfNotNull(subscribed),
            search = Optional.presentIfNotNull(keyword),
            sort = Optional.presentIfNotNull(sorts),
            page = Optional.presentIfNotNull(page),
            perPage = Optional.Present(limit),
            id_in = Optional.presentIfNotNull(savedList),
        )
    }.map { data ->
        val allThreads: List<Thread> = data.page?.threads.orEmpty()
            .filterNotNull()
            .map { it.threadFragment }
            .map(Thread::fromFragment)
        // Filtering runs after the server has paged the results, so a page can be shorter than
        // limit. For example, with limit 20 and 5 threads filtered out, the list holds 15 threads
        // while hasNextPage still carries the server's value.
        val stubFilters = dataStore.data.first()
        Page(
            currentPage = data.page?.pageInfo?.currentPage,
            hasNextPage = data.page?.pageInfo?.hasNextPage ?: false,
            lastPage = null,
            list = stubFilters.filterThreads(allThreads)
        )
    }


    /**
     * The returned Boolean is the server's reported isSubscribed state, not the requested
     * subscribed argument. A missing field throws.
     */
    override suspend fun toggleThreadSubscription(threadId: Int, subscribed: Boolean) =
        webService.executeMutation { ToggleThreadSubscriptionMutation(threadId, subscribed) }
            .map { it.toggleThreadSubscription?.isSubscribed ?: throw IncompleteDataException("Boolean") }

    /**
     * The categories are copied into an ArrayList before being passed. mediaCategories is always
     * sent, even when the list is empty, while a null id or title is left out.
     */
    override suspend fun saveThread(
        id: Int?,
        title: String?,
        body: String,
        categories: List<Int>,
        mediaCategories: List<Int>
    ) = webService.executeMutation {
        // A null id or title is omitted from the mutation rather than sent as null.
        SaveThreadMutation(
            id = Optional.presentIfNotNull(id),
            title = Optional.presentIfNotNull(title),
            body = body,
            categories = ArrayList(categories),
            mediaCategories = Optional.Present(mediaCategories)
        )
    }.map { data ->
        data.saveThread?.threadFragment?.let(Thread::fromFragment) ?: throwIncompleteDataError()
    }

    /**
     * Paging fields come from Page.fromPageInfo using the nested pageInfo. Comments are collected
     * into a new ArrayList with null entries dropped.
     */
    override suspend fun getThreadComments(threadId: Int, page: Int) = webService.executeQuery {
        ThrdCmmntsQuery(threadId, page)
    }.map { data ->
        Page.fromPageInfo(
            pageInfo = data.page?.pageInfo?.pageInfo,
            list = data.page?.pageThrdCommentsFragment?.threadComments.orEmpty()
                .filterNotNull()
                .mapTo(ArrayList(), ThreadComment::fromPageFragment)
        )
    }

    /**
     * A null id is sent as userId -1. Each list item pairs a comment with its thread. Comments
     * whose thread is missing are skipped through return@mapNotNull null, so the list can be
     * shorter than the page the server returned.
     */
    override suspend fun getUserComments(id: Int?, page: Int) = webService.executeQuery {
        ForumCommentsUserQuery(page = Optional.present(page), userId = id ?: -1)
    }.map { data ->
        Page(
            currentPage = data.page?.pageInfo?.currentPage,
            hasNextPage = data.page?.pageInfo?.hasNextPage ?: false,
            lastPage = null,
            list = data.page?.threadComments.orEmpty()
                .filterNotNull()
                .mapNotNull { comment ->
                    ThreadComment.fromFragment(comment.forumCmntFragment)
                        .to(comment.thread?.threadFragment?.let(Thread::fromFragment) ?: return@mapNotNull null)
                }
        )
    }

    override suspend fun saveThreadComment(
        id: Int?,
        replyToId: Int?,
        threadId: Int?,
        comment: String
    ) = webService.executeMutation {
        // Null id, threadId or replyToId values are omitted from the mutation. A null
        // saveThreadComment in the response throws IncompleteDataException.
        SaveThreadCommentMutation(
            id = Optional.presentIfNotNull(id),
            threadId = Optional.presentIfNotNull(threadId),
            parentCommentId = Optional.presentIfNotNull(replyToId),
            comment = comment
        )
    }.map { data ->
        data.saveThreadComment?.let(ThreadComment::fromSaveMutation) ?: throw IncompleteDataException("Thread comment")
    }
}
