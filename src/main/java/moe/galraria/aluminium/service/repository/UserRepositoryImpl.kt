/*
 * Fetches a user's favourites, media list setup, followers, following and search results through
 * WebService, and reshapes each successful result into app types such as Page, UserViewBasic and
 * UserMediaLists. Every suspend method passes a Failure's error into a new Failure and returns
 * Loading as is, so mapping happens only on Success. Null-safe chains turn missing response fields
 * into null or empty values. The like-list methods watch an Apollo query and hand that flow on to
 * separate flow or collector types, and a companion helper searches a comment tree for an id.
 */
package moe.galraria.aluminium.service.repository

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import moe.galraria.aluminium.FavoriteAnimeQuery
import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.FavoriteMangaQuery
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.FavoriteStudiosQuery
import moe.galraria.aluminium.FollowUserMutation
import moe.galraria.aluminium.GetPostLikesQuery
import moe.galraria.aluminium.GetPostReplyLikesQuery
import moe.galraria.aluminium.GetThreadCommntLikesQuery
import moe.galraria.aluminium.GetThreadLikesQuery
import moe.galraria.aluminium.MediaListOrderQuery
import moe.galraria.aluminium.UserFollowersQuery
import moe.galraria.aluminium.UserFollowingQuery
import moe.galraria.aluminium.UserSearchQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.core.data.api.medialist.buildMediaListSections
import moe.galraria.aluminium.core.data.api.viewer.UserMediaLists
import moe.galraria.aluminium.core.data.networking.WebService
import moe.galraria.aluminium.core.data.networking.util.watchAndWrap
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.data.repository.CacheDbRepository
import moe.galraria.aluminium.type.UserSort

/**
 * webService handles the one-shot queries and the follow mutation; apollo is used directly only
 * for the like lists, which return a Flow instead of a single Response.
 */
class UserRepositoryImpl(
    private val webService: WebService,
    cacheDbRepository: CacheDbRepository,
    private val apollo: ApolloClient
) : UserRepository {

    /**
     * Returns one page of favourite anime, turning each edge's media fragment into a MediaView
     * together with the edge's favourite order.
     */
    override suspend fun getFavouriteAnime(
        userId: Int?, page: Int
    ): Response<Page<MediaConnection.User>> {
        // The page is always sent, and a null userId is sent as -1 because this query takes userId
        // as a plain value, not an Optional.
        val result = webService.executeQuery { FavoriteAnimeQuery(page = Optional.present(page), userId = userId ?: -1) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = result.data.user
                // Page info and edges are read through the same null-safe chain, so a missing user
                // or anime connection gives null for both arguments.
                Response.Success(Page.fromPageInfo(user?.favourites?.anime?.pageInfo?.pageInfo,
                    user?.favourites?.anime?.edges?.mapNotNull {
                        it?.node?.run {
                            // An edge without a favouriteOrder gets 2000.
                            MediaConnection.User(
                                node = MediaView.fromFragment(this.mediaView),
                                favoriteOrder = it.favouriteOrder ?: 2000
                            )
                        }
                    }))
            }
        }
    }

    /**
     * Character edges are returned as the query's own edge type; only null entries are removed,
     * with no conversion.
     */
    override suspend fun getFavouriteCharacters(
        userId: Int?, page: Int
    ): Response<Page<FavoriteCharactersQuery.Edge>> {
        val result = webService.executeQuery { FavoriteCharactersQuery(page = Optional.present(page), userId = userId ?: -1) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = result.data.user
                Response.Success(Page.fromPageInfo(user?.favourites?.characters?.pageInfo?.pageInfo,
                    user?.favourites?.characters?.edges?.filterNotNull()))
            }
        }
    }

    /**
     * Same shape as getFavouriteAnime, but it reads the manga connection of the favourites.
     */
    override suspend fun getFavouriteManga(
        userId: Int?, page: Int
    ): Response<Page<MediaConnection.User>> {
        val result = webService.executeQuery { FavoriteMangaQuery(page = Optional.present(page), userId = userId ?: -1) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = result.data.user
                Response.Success(Page.fromPageInfo(user?.favourites?.manga?.pageInfo?.pageInfo,
                    user?.favourites?.manga?.edges?.mapNotNull {
                        it?.node?.run {
                            MediaConnection.User(
                                node = MediaView.fromFragment(this.mediaView),
                                favoriteOrder = it.favouriteOrder ?: 2000
                            )
                        }
                    }))
            }
        }
    }

    /**
     * Staff edges, like character edges, are returned unconverted after null entries are removed.
     */
    override suspend fun getFavouriteStaff(
        userId: Int?, page: Int
    ): Response<Page<FavoriteStaffQuery.Edge>> {
        val result = webService.executeQuery { FavoriteStaffQuery(page = Optional.present(page), userId = userId ?: -1) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = result.data.user
                Response.Success(Page.fromPageInfo(user?.favourites?.staff?.pageInfo?.pageInfo,
                    user?.favourites?.staff?.edges?.filterNotNull()))
            }
        }
    }

    /**
     * Studio edges follow the same pattern as staff and characters.
     */
    override suspend fun getFavouriteStudios(
        userId: Int?, page: Int
    ): Response<Page<FavoriteStudiosQuery.Edge>> {
        val result = webService.executeQuery { FavoriteStudiosQuery(page = Optional.present(page), userId = userId ?: -1) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = result.data.user
                Response.Success(Page.fromPageInfo(user?.favourites?.studios?.pageInfo?.pageInfo,
                    user?.favourites?.studios?.edges?.filterNotNull()))
            }
        }
    }

    /**
     * Loads the user's list options and builds the anime and manga section lists together with
     * their custom list names.
     */
    override suspend fun queryMediaLists(
        userId: Int?, userName: String?
    ): Response<UserMediaLists> {
        // userId and userName are each sent only when non-null, so a caller can identify the user
        // by either one.
        val result = webService.executeQuery { MediaListOrderQuery(userId = Optional.presentIfNotNull(userId), name = Optional.presentIfNotNull(userName)) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val animeList = result.data.user?.mediaListOptions?.animeList

                // A lambda, so filtering runs only when UserMediaLists is built; a missing
                // customLists becomes an empty list.
                val animeCustomLists = { (animeList?.customLists ?: listOf()).filterNotNull() }
                // buildMediaListSections receives the raw customLists, nulls included, along with
                // the split-by-format flag and the section order.
                val animeSections =
                    buildMediaListSections(animeList?.splitCompletedSectionByFormat,
                        animeList?.sectionOrder, animeList?.customLists)
                val mangaList = result.data.user?.mediaListOptions?.mangaList

                val mangaCustomLists = {
                    (mangaList?.customLists ?: listOf()).filterNotNull()
                }
                val mangaSections =
                    buildMediaListSections(mangaList?.splitCompletedSectionByFormat,
                        mangaList?.sectionOrder, mangaList?.customLists)

                // Log the resolved section names
                Log.d("queryMediaLists", "=== Anime ===")
                // Each resolved section name is logged on its own line under the tag "- ".
                animeSections.forEach {
                    Log.d("- ", it.name)
                }
                Log.d("queryMediaLists", "=== Manga ===")
                mangaSections.forEach {
                    Log.d("- ", it.name)
                }

                // Both lambdas are invoked here, so the custom lists reach UserMediaLists as plain
                // lists.
                Response.Success(
                    UserMediaLists(
                        animeSections = animeSections,
                        animeCustomLists = animeCustomLists(),
                        mangaSections = mangaSections,
                        mangaCustomLists = mangaCustomLists()
                    )
                )
            }
        }
    }

    /**
     * Returns one page of the user's followers; the sort array is converted to a list and always
     * sent.
     */
    override suspend fun queryUserFollowers2(
        userId: Int?,
        page: Int,
        sort: Array<UserSort>
    ): Response<Page<UserViewBasic>> {
        val result = webService.executeQuery { UserFollowersQuery(page = Optional.present(page), userId = userId ?: -1, sort = Optional.present(sort.toList())) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            // Loading is matched by equality rather than with is, which works the same way for
            // this branch.
            Response.Loading -> Response.Loading
            is Response.Success -> {
                // This local page shadows the page parameter from here on.
                val page = result.data.page
                // The followers query exposes its page info as _PageInfo; null followers are
                // dropped before each fragment is converted.
                Response.Success(
                    Page.fromPageInfoFragment(page?._PageInfo,
                        page?.followers?.filterNotNull()?.map { UserViewBasic.fromFragment(it.userViewBasicFragment) })
                )
            }
        }
    }

    /**
     * Same flow as the followers method, reading following and the pageInfo field instead.
     */
    override suspend fun queryUserFollows(
        userId: Int?,
        page: Int,
        sort: Array<UserSort>
    ): Response<Page<UserViewBasic>> {
        val result = webService.executeQuery { UserFollowingQuery(page = Optional.present(page), userId = userId ?: -1, sort = Optional.present(sort.toList())) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                val page = result.data.page
                Response.Success(
                    Page.fromPageInfoFragment(page?.pageInfo,
                        page?.following?.filterNotNull()?.map { UserViewBasic.fromFragment(it.userViewBasicFragment) })
                )
            }
        }
    }

    override suspend fun searchUsers(search: String): Response<Page<User>> {
        // An empty or whitespace-only search returns a successful empty page 1 with no next page,
        // without any request.
        if (search.isBlank()) {
            return Response.Success(Page(1, false, null, listOf()))
        }
        val result = webService.executeQuery { UserSearchQuery(Optional.present(search)) }
        return when (result) {
            is Response.Failure -> Response.Failure(result.error)
            is Response.Loading -> Response.Loading
            is Response.Success -> {
                // Missing page info defaults to page 1 with no next page, lastPage is always null,
                // and a missing user list gives an empty list.
                val users = result.data.page
                Response.Success(
                    Page(currentPage = users?.pageInfo?.currentPage ?: 1,
                        hasNextPage = users?.pageInfo?.hasNextPage ?: false,
                        lastPage = null,
                        list = users?.users?.filterNotNull()?.map {
                            // Only the large avatar is carried over; medium is left null.
                            User(
                                id = it.id,
                                name = it.name,
                                avatar = UserAvatar(large = it.avatar?.large, medium = null)
                            )
                        } ?: listOf())
                )
            }
        }
    }

    /**
     * Sends the follow mutation and returns the user's state as it appears in the mutation's
     * response.
     */
    override suspend fun toggleFollow(userId: Int): Response<UserViewBasic> {
        return when (val response = webService.executeMutation { FollowUserMutation(userId) }) {
            is Response.Failure -> Response.Failure(response.error)
            Response.Loading -> Response.Loading
            is Response.Success -> {
                val user = response.data.toggleFollow
                // toggleFollow must be present: if it is null, !! throws NullPointerException
                // instead of producing a Failure.
                Response.Success(UserViewBasic.fromFragment(user!!.userViewBasicFragment))
            }
        }
    }

    /**
     * Not suspend; the Apollo query is watched, and that flow is wrapped in PostLikesFlow to give
     * the returned Flow.
     */
    override fun getPostLikes(postId: Int): Flow<Response<List<UserViewBasic>>> =
        PostLikesFlow(apollo.query(GetPostLikesQuery(postId)).watchAndWrap())

    override fun getPostReplyLikes(replyId: Int): Flow<Response<List<UserViewBasic>>> =
        PostReplyLikesFlow(apollo.query(GetPostReplyLikesQuery(replyId)).watchAndWrap())

    /**
     * Built with the flow builder, so the query is watched only once the returned flow is
     * collected, and the collector is given this FlowCollector to emit into.
     */
    override fun getThreadLikes(threadId: Int): Flow<Response<List<UserViewBasic>>> = flow {
        apollo.query(GetThreadLikesQuery(threadId)).watchAndWrap().collect(ThreadLikesMapCollector(this))
    }

    /**
     * commentId is passed along with the watched flow, unlike the post and reply variants.
     */
    override fun getThreadCommentLikes(commentId: Int): Flow<Response<List<UserViewBasic>>> =
        ThreadCommentLikesFlow(apollo.query(GetThreadCommntLikesQuery(commentId)).watchAndWrap(), commentId)

    companion object {
        // Depth-first preorder search: a node is checked before its children, and the first match
        // found is returned. For example, for root 1 with children [2 (child 4), 3], searching for
        // 4 visits 1, 2 and 4 and never reaches 3.
        fun findCommentLiteral(comment: CommentLiteral, id: Int): CommentLiteral? {
            // Every visited node is logged, so one search logs up to the whole tree.
            Log.d("uri", "checking $id against $comment")
            return when {
                comment.id == id -> comment
                else -> {
                    comment.childComments?.forEach {
                        val literal = findCommentLiteral(it, id)
                        if (literal != null) {
                            // Because forEach is inline, this return leaves findCommentLiteral
                            // itself and stops the search at the first match.
                            return literal
                        }
                    }
                    // Reached when neither this node nor any descendant matches; a null
                    // childComments also leads here directly.
                    null
                }
            }
        }
    }
}
