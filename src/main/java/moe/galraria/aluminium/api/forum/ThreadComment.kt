/*
 * Models a forum thread comment as an immutable tree of replies and builds it from four generated
 * query and fragment types. Each companion factory maps its source user into a ForumUser and
 * passes everything to create, which fills null text and flags with defaults. The untyped child
 * comment value is turned back into JSON and parsed with ThreadCommentJsonLiteral, which converts
 * nested replies recursively. addReply returns a rebuilt tree with the new reply appended under
 * the matching id instead of mutating any list in place.
 */
package moe.galraria.aluminium.api.forum

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import moe.galraria.aluminium.GetForumSubthreadQuery
import moe.galraria.aluminium.SaveThreadCommentMutation
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.core.data.getJson
import moe.galraria.aluminium.fragment.ForumCmntFragment
import moe.galraria.aluminium.fragment.PageThrdCommentsFragment
import moe.galraria.aluminium.type.ModRole
import org.json.JSONObject

/**
 * Because this implements java.io.Serializable, Java serialization of a comment also needs its
 * ForumUser and every nested child to be serializable.
 */
data class ThreadComment(
    val id: Int,
    val body: String,
    val user: ForumUser?,
    val likeCount: Int,
    val isLiked: Boolean,
    val isLocked: Boolean,
    val createdAt: Int,
    val childComments: List<ThreadComment>,
) : java.io.Serializable {
    /**
     * Same as a data-class copy that replaces only childComments; addReply uses it to rebuild each
     * node it passes through.
     */
    private fun withChildComments(childComments: List<ThreadComment>): ThreadComment {
        return ThreadComment(
            id, body, user, likeCount, isLiked,
            isLocked, createdAt, childComments
        )
    }

    /**
     * Depth-first search by id. For a tree 1 -> [2 -> [3]], addReply(3, c) rebuilds nodes 1 and 2
     * and gives node 3 the children [c]. An id that matches nowhere yields an equal copy. Once a
     * node matches, its own children are not searched, so a repeated id below it gets no reply,
     * while other branches are still searched.
     */
    fun addReply(replyTarget: Int, comment: ThreadComment): ThreadComment {
        return if (this.id == replyTarget) {
            // Copying into a new ArrayList keeps the caller's original child list untouched.
            val mutChildComments = ArrayList(this.childComments)
            mutChildComments.add(comment)
            withChildComments(mutChildComments)
        } else {
            val newChildComments = this.childComments.map {
                it.addReply(replyTarget, comment)
            }

            withChildComments(newChildComments)
        }
    }

    companion object {
        /**
         * Shared builder for the factories: a null body becomes an empty string and null isLiked
         * or isLocked become false.
         */
        private fun create(
            id: Int,
            commentBody: String?,
            user: ForumUser?,
            likeCount: Int,
            isLiked: Boolean?,
            isLocked: Boolean?,
            createdAt: Int,
            childCommentsObj: Any?,
        ): ThreadComment {

            // child comments arrive as raw JSON maps, so they are decoded through ThreadCommentJsonLiteral
            val chc = ((childCommentsObj as? ArrayList<*>)?.map { it as? LinkedHashMap<*, *> } ?: listOf())
                .filterNotNull()
                .map {
                    // Each map is re-encoded as a JSONObject string and parsed again. A
                    // childCommentsObj that is not an ArrayList gives no children, and non-map
                    // entries are dropped. A map whose fields do not fit ThreadCommentJsonLiteral
                    // makes the decoder throw, which fails the whole comment.
                    getJson().decodeFromString(
                        ThreadCommentJsonLiteral.serializer(),
                        JSONObject(it).toString()
                    ).toThreadComment()
                }

            return ThreadComment(
                id,
                commentBody ?: "",
                user,
                likeCount,
                isLiked ?: false,
                isLocked ?: false,
                createdAt,
                chc
            )
        }

        fun fromSubthreadQuery(comment: GetForumSubthreadQuery.ThreadComment): ThreadComment {
            return create(
                comment.id,
                comment.comment,
                comment.user?.run {
                    // The large avatar URL fills both UserAvatar slots, null moderator roles are
                    // removed, and a missing donatorTier becomes 0.
                    ForumUser(
                        id, name, UserAvatar(avatar?.large, avatar?.large),
                        moderatorRoles?.filterNotNull()?.toSet() ?: setOf(),
                        donatorTier ?: 0, donatorBadge
                    )
                },
                comment.likeCount,
                comment.isLiked,
                comment.isLocked,
                comment.createdAt,
                comment.childComments,
            )
        }

        /**
         * Same mapping as fromSubthreadQuery, applied to the comment returned after saving.
         */
        fun fromSaveMutation(comment: SaveThreadCommentMutation.SaveThreadComment): ThreadComment {
            return create(
                comment.id,
                comment.comment,
                comment.user?.run {
                    ForumUser(
                        id, name, UserAvatar(avatar?.large, avatar?.large),
                        moderatorRoles?.filterNotNull()?.toSet() ?: setOf(),
                        donatorTier ?: 0, donatorBadge
                    )
                },
                comment.likeCount,
                comment.isLiked,
                comment.isLocked,
                comment.createdAt,
                comment.childComments,
            )
        }

        /**
         * Same mapping again, for comments taken from ForumCmntFragment.
         */
        fun fromFragment(fragment: ForumCmntFragment): ThreadComment {
            return create(
                fragment.id,
                fragment.comment,
                fragment.user?.run {
                    ForumUser(
                        id, name, UserAvatar(avatar?.large, avatar?.large),
                        moderatorRoles?.filterNotNull()?.toSet() ?: setOf(),
                        donatorTier ?: 0, donatorBadge
                    )
                },
                fragment.likeCount,
                fragment.isLiked,
                fragment.isLocked,
                fragment.createdAt,
                fragment.childComments,
            )
        }

        /**
         * Same mapping for each comment in a page of thread comments.
         */
        fun fromPageFragment(comment: PageThrdCommentsFragment.ThreadComment): ThreadComment {
            return create(
                comment.id,
                comment.comment,
                comment.user?.run {
                    ForumUser(
                        id, name, UserAvatar(avatar?.large, avatar?.large),
                        moderatorRoles?.filterNotNull()?.toSet() ?: setOf(),
                        donatorTier ?: 0, donatorBadge
                    )
                },
                comment.likeCount,
                comment.isLiked,
                comment.isLocked,
                comment.createdAt,
                comment.childComments,
            )
        }
    }

    // serializable mirror of ThreadComment, used to decode child comments from raw JSON
    @Serializable
    class ThreadCommentJsonLiteral(
        val id: Int,
        @SerialName("comment")
        val body: String?,
        val user: UserJsonLiteral?,
        val likeCount: Int,
        val isLiked: Boolean?,
        val isLocked: Boolean?,
        val createdAt: Int,
        val childComments: List<ThreadCommentJsonLiteral>?,
    ) {
        /**
         * The avatar is decoded straight into UserAvatar, so that type has to be
         * kotlinx-serializable. Roles arrive as plain strings.
         */
        @Serializable
        data class UserJsonLiteral(
            val id: Int,
            val name: String,
            val avatar: UserAvatar,
            val moderatorRoles: Set<String>?,
            val donatorTier: Int?,
            val donatorBadge: String?,
        )

        /**
         * Converts recursively with the same defaults as create: empty body, false flags, tier 0,
         * no children. Each role string goes through ModRole.safeValueOf.
         */
        fun toThreadComment(): ThreadComment {
            return ThreadComment(
                id,
                body ?: "",
                user?.run {
                    ForumUser(
                        id,
                        name,
                        avatar,
                        moderatorRoles?.map { ModRole.safeValueOf(it) }?.toSet() ?: setOf(),
                        donatorTier ?: 0,
                        donatorBadge,
                    )
                },
                likeCount,
                isLiked ?: false,
                isLocked ?: false,
                createdAt,
                (childComments ?: listOf()).filterNotNull().map { it.toThreadComment() }
            )
        }
    }
}
