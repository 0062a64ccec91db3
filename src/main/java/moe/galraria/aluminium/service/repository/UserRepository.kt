package moe.galraria.aluminium.service.repository

import moe.galraria.aluminium.FavoriteCharactersQuery
import moe.galraria.aluminium.FavoriteStaffQuery
import moe.galraria.aluminium.FavoriteStudiosQuery
import kotlinx.coroutines.flow.Flow
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.api.media.MediaConnection
import moe.galraria.aluminium.core.data.api.viewer.UserMediaLists
import moe.galraria.aluminium.core.domain.Page
import moe.galraria.aluminium.type.UserSort

/**
 * Users: favourites, follows and list settings. fetchUser casts this to UserRepositoryImpl, so
 * other implementations throw ClassCastException.
 */
interface UserRepository {
    suspend fun getFavouriteAnime(userId: Int?, page: Int): Response<Page<MediaConnection.User>>

    suspend fun getFavouriteCharacters(userId: Int?, page: Int): Response<Page<FavoriteCharactersQuery.Edge>>

    suspend fun getFavouriteManga(userId: Int?, page: Int): Response<Page<MediaConnection.User>>

    suspend fun getFavouriteStaff(userId: Int?, page: Int): Response<Page<FavoriteStaffQuery.Edge>>

    suspend fun getFavouriteStudios(userId: Int?, page: Int): Response<Page<FavoriteStudiosQuery.Edge>>

    /** The section order and custom lists of a user's anime and manga lists. */
    suspend fun queryMediaLists(userId: Int?, userName: String?): Response<UserMediaLists>

    suspend fun queryUserFollowers2(userId: Int?, page: Int, sort: Array<UserSort>): Response<Page<UserViewBasic>>

    suspend fun queryUserFollows(userId: Int?, page: Int, sort: Array<UserSort>): Response<Page<UserViewBasic>>

    /** A blank search gives an empty page without asking the server. */
    suspend fun searchUsers(search: String): Response<Page<User>>

    /** The user with the viewer's new following state. */
    suspend fun toggleFollow(userId: Int): Response<UserViewBasic>

    /** The users who liked a post, a post reply, a thread or a thread comment, kept up to date from the cache. */
    fun getPostLikes(postId: Int): Flow<Response<List<UserViewBasic>>>

    fun getPostReplyLikes(replyId: Int): Flow<Response<List<UserViewBasic>>>

    fun getThreadLikes(threadId: Int): Flow<Response<List<UserViewBasic>>>

    fun getThreadCommentLikes(commentId: Int): Flow<Response<List<UserViewBasic>>>

    suspend fun fetchUser(
        userId: Int? = null,
        name: String? = null
    ) = (this as UserRepositoryImpl).queryMediaLists(userId, name)
}
