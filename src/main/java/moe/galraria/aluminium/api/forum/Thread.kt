/*
 * Represents one forum thread as a serializable value built from a ThreadFragment by the
 * companion's fromFragment, which replaces missing fragment fields with defaults. The plainBody
 * property is derived from body once, when the object is constructed. It runs body through the
 * spoiler, center and image tag passes, then strips HTML and flattens the result into one line.
 */
package moe.galraria.aluminium.api.forum

import java.io.Serializable
import moe.galraria.aluminium.app.text.processing.defaultAction
import moe.galraria.aluminium.app.text.processing.defaultHandler
import moe.galraria.aluminium.app.text.processing.processCenterTags
import moe.galraria.aluminium.app.text.processing.processImageTags
import moe.galraria.aluminium.app.text.processing.processSpoilerTags
import moe.galraria.aluminium.app.text.processing.stripHtmlTags
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.fragment.ThreadFragment

/**
 * Counts and flags are non-null because fromFragment turns missing values into 0 or false, while
 * likeCount and createdAt are taken from the fragment as they are.
 */
data class Thread(
    val id: Int,
    val title: String?,
    val body: String?,
    val user: ForumUser?,
    val categories: ArrayList<Category>,
    val mediaCategories: List<MediaCategory>,
    val viewCount: Int,
    val replyCount: Int,
    val lastReplyUser: User?,
    val replyCommentId: Int?,
    val isLiked: Boolean,
    val likeCount: Int,
    val isSubscribed: Boolean,
    val isLocked: Boolean,
    val createdAt: Int,
    val repliedAt: Int
) : Serializable {

    // Body with markup processed away, non-blank lines joined into a single line
    val plainBody = body?.processSpoilerTags(defaultAction)?.processCenterTags { it }?.processImageTags(defaultHandler)?.stripHtmlTags()?.split("\n")?.filter {
        // A body of nothing but blank lines gives an empty string, while a null body leaves
        // plainBody null.
        it.isNotBlank()
    }?.joinToString(" ") { it }

    companion object {
        /**
         * Category ids that match no entry in Category.all are dropped, and a missing list becomes
         * empty. A thread with no reply time uses createdAt as repliedAt, so repliedAt always has
         * a value.
         */
        fun fromFragment(fragment: ThreadFragment): Thread {
            return Thread(
                fragment.threadId,
                fragment.title?.trim(),
                fragment.body,
                fragment.user?.let {
                    // Either avatar size may be null.
                    val avatar = UserAvatar(it.avatar?.large, it.avatar?.medium)
                    // Null role lists become an empty set, null roles are dropped, toSet merges
                    // duplicates, and a missing donator tier becomes 0.
                    ForumUser(it.userId, it.name, avatar, (it.moderatorRoles ?: emptyList()).filterNotNull().toSet(), it.donatorTier ?: 0, it.donatorBadge)
                },
                fragment.categories?.filterNotNull()?.mapNotNull { unit -> Category.all.firstOrNull { it.id == unit.categoryId } }?.toCollection(ArrayList()) ?: arrayListOf(),
                fragment.mediaCategories?.filterNotNull()?.map { MediaCategory(it.mediaId, it.title?.userPreferred ?: "Unknown media") } ?: emptyList(),
                fragment.viewCount ?: 0,
                fragment.replyCount ?: 0,
                fragment.replyUser?.let { unit ->
                    User(unit.userId, unit.name, UserAvatar(unit.avatar?.large, unit.avatar?.medium))
                },
                fragment.replyCommentId,
                fragment.isLiked ?: false,
                fragment.likeCount,
                fragment.isSubscribed ?: false,
                fragment.isLocked ?: false,
                fragment.createdAt,
                fragment.repliedAt ?: fragment.createdAt
            )
        }
    }
}
