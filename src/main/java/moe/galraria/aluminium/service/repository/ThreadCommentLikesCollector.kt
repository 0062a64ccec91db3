/*
 * Turns each thread-comment likes query response into a list of users who liked a comment and
 * passes it to the downstream collector. The first comment's direct likes and its decoded child
 * comments are packed into a CommentLiteral tree. That tree goes to
 * UserRepositoryImpl.findCommentLiteral with threadId, and the returned node's likes become
 * UserViewBasic entries.
 */
package moe.galraria.aluminium.service.repository

import kotlinx.coroutines.flow.FlowCollector
import moe.galraria.aluminium.GetThreadCommntLikesQuery
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.core.data.api.UserViewBasic
import moe.galraria.aluminium.core.data.json
import org.json.JSONObject

class ThreadCommentLikesCollector(
    private val collector: FlowCollector<Response<List<UserViewBasic>>>,
    private val threadId: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not a Response throws ClassCastException; an empty or null
        // threadComments yields an empty list.
        val v = (value as Response<*>).map { data ->
            val comments = (data as GetThreadCommntLikesQuery.Data)
                .threadComments?.firstOrNull()
                ?: return@map emptyList()

            // child comments arrive as untyped JSON maps; anything else is skipped
            val literals = (comments.childComments as? ArrayList<*>)
                ?.map { it as? LinkedHashMap<*, *> }
                .orEmpty()
                .filterNotNull()
                .map { json.decodeFromString(CommentLiteral.serializer(), JSONObject(it).toString()) }

            UserRepositoryImpl.findCommentLiteral(
                CommentLiteral(comments.commentId, comments.likes.orEmpty().mapNotNull { like ->
                    like?.let {
                        // Null like entries are dropped, and null flags become false.
                        UserLiteral(
                            it.likeId,
                            it.userName,
                            it.avatar?.let { a -> AvatarLiteral(a.large) },
                            it.isFollower ?: false,
                            it.isFollowing ?: false,
                            it.isBlocked ?: false,
                            it.moderatorRoles,
                            it.donatorTier,
                            it.donatorBadge,
                        )
                    }
                }, literals), threadId
            )?.likes?.map {
                // Only id, name, large avatar and three flags are kept; role and donor fields are
                // dropped.
                UserViewBasic(
                    it.id,
                    it.name,
                    it.avatar?.large,
                    it.isFollower ?: false,
                    it.isFollowing ?: false,
                    it.isBlocked ?: false,
                )
            } ?: emptyList()
        }
        // Emits once per source value, so downstream sees one list per response.
        collector.emit(v)
    }
}
