/*
 * Models one activity feed post as an immutable sealed hierarchy: status posts and messages share
 * the text-bearing Text branch, while media list posts carry media progress instead of text. Each
 * change to like, reply-like or subscription state returns a new copy built by matching on the
 * concrete subclass, so callers must replace the post they hold with the returned value. The
 * toggle methods flip state locally, while the with methods apply what the server reports.
 */
package moe.galraria.aluminium.core.data.api.post

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.fragment.PostStatusFragment
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.type.MediaType
import java.io.Serializable
import java.util.Locale

sealed class Post : Serializable {
    /**
     * Maps each subclass's own author field to one shared accessor; the when is exhaustive because
     * the class is sealed, so a new subclass will not compile until it is added here.
     */
    val creator: ForumUser?
        get() = when (this) {
            is Status -> this.user
            is PostMessage -> this.messenger
            is MediaList -> this.user
        }

    abstract val id: Int
    abstract val type: ActivityType
    abstract val createdAt: Int
    abstract val isLiked: Boolean
    abstract val isLocked: Boolean
    abstract val isSubscribed: Boolean
    abstract val likeCount: Int
    abstract val replyCount: Int
    abstract val replies: List<PostReply>

    /**
     * Null only for MediaList; the Text branch overrides this with a non-null value.
     */
    open val text: String?
        get() = when (this) {
            is PostMessage -> this.message
            is Status -> this.body
            is MediaList -> null
        }


    fun toggleLike(): Post {
        val state = !this.isLiked
        // Both values are read from the state before the copy, e.g. liked with 5 likes becomes
        // unliked with 4, and unliked with 5 becomes liked with 6.
        val count = if (!this.isLiked) this.likeCount + 1 else this.likeCount - 1
        return when (this) {
            is MediaList -> this.copy(isLiked = state, likeCount = count)
            is PostMessage -> this.copy(isLiked = state, likeCount = count)
            is Status -> this.copy(isLiked = state, likeCount = count)
        }
    }

    fun toggleReplyLike(replyId: Int): Post {
        val newReplies = mutableListOf<PostReply>()
        newReplies.addAll(this.replies)
        // Only the first reply with a matching id is toggled; if none matches, the copy carries
        // the same replies unchanged.
        this.replies.indexOfFirst { it.id == replyId }
            .takeIf { it >= 0 }
            ?.let {
                val previous = newReplies[it]
                val state = !previous.isLiked
                val count = if (previous.isLiked) previous.likeCount - 1 else previous.likeCount + 1
                newReplies[it] = previous.copy(isLiked = state, likeCount = count)
            }

        return when (this) {
            is MediaList -> this.copy(replies = newReplies)
            is PostMessage -> this.copy(replies = newReplies)
            is Status -> this.copy(replies = newReplies)
        }
    }

    /**
     * A copy carrying the like state and count the server returned.
     */
    fun withLike(like: LikeResult): Post {
        return when (this) {
            is MediaList -> this.copy(isLiked = like.isLiked, likeCount = like.likeCount)
            is PostMessage -> this.copy(isLiked = like.isLiked, likeCount = like.likeCount)
            is Status -> this.copy(isLiked = like.isLiked, likeCount = like.likeCount)
        }
    }

    /**
     * A copy whose reply replyId carries the like state and count the server returned; other
     * replies stay as they are.
     */
    fun withReplyLike(replyId: Int, like: LikeResult): Post {
        // Unlike toggleReplyLike, every reply with the matching id is updated, and the count is
        // taken as given rather than adjusted.
        val newReplies = replies.map {
            if (it.id == replyId) it.copy(isLiked = like.isLiked, likeCount = like.likeCount) else it
        }
        return when (this) {
            is MediaList -> this.copy(replies = newReplies)
            is PostMessage -> this.copy(replies = newReplies)
            is Status -> this.copy(replies = newReplies)
        }
    }

    fun withSubscribed(subscribed: Boolean): Post {
        return when (this) {
            is MediaList -> this.copy(isSubscribed = subscribed)
            is PostMessage -> this.copy(isSubscribed = subscribed)
            is Status -> this.copy(isSubscribed = subscribed)
        }
    }

    data class Status(
        override val id: Int,
        override val type: ActivityType,
        override val createdAt: Int,
        override val isLiked: Boolean,
        override val isLocked: Boolean,
        override val isSubscribed: Boolean,
        override val likeCount: Int,
        override val replyCount: Int,
        override val replies: List<PostReply>,
        internal val user: ForumUser?,
        val isPinned: Boolean,
        internal val body: String,
    ) : Text() {
        /**
         * Builds from the query fragment, turning missing flags into false, a missing type into
         * TEXT and a missing body into an empty string, and dropping null replies.
         */
        constructor(
            post: PostStatusFragment,
        ) : this(
            id = post.id,
            type = post.type ?: ActivityType.TEXT,
            createdAt = post.createdAt,
            isLiked = post.isLiked ?: false,
            isLocked = post.isLocked ?: false,
            isSubscribed = post.isSubscribed ?: false,
            likeCount = post.likeCount,
            replyCount = post.replyCount,
            replies = post.replies.orEmpty().filterNotNull().map { PostReply(it.postReplyFragment) },
            user = post.user?.let { ForumUser.fromFragment(it.userViewBasicFragment) },
            isPinned = post.isPinned ?: false,
            body = post.text ?: "",

            )
    }

    data class MediaList(
        override val id: Int,
        override val type: ActivityType,
        override val createdAt: Int,
        override val isLiked: Boolean,
        override val isLocked: Boolean,
        override val isSubscribed: Boolean,
        override val likeCount: Int,
        override val replyCount: Int,
        override val replies: List<PostReply>,
        internal val user: ForumUser?,

        val isPinned: Boolean,
        val status: String?,
        val progress: String?,
        val mediaId: Int?,
        val mediaCover: CoverImage,
        val mediaTitle: String?,
        val mediaType: MediaType?,
    ) : Post() {

        /**
         * Status "watched episode" and progress "1 - 3" with includeOf give "Watched episode 1-3
         * of " with a trailing space; the result ends in a space whenever status or progress is
         * present and is empty when both are null.
         */
        fun describeStatus(includeOf: Boolean): String {
            val builder = StringBuilder()
            this.status?.apply {
                builder.append(replaceFirstChar { it.uppercase(Locale.ROOT) })
                builder.append(" ")
            }

            // Progress is left out for rewatched and reread, so status rewatched gives just
            // Rewatched followed by a space.
            if (this.status != "rewatched" && this.status != "reread") {
                this.progress?.let {
                    builder.append(it.filter { chr -> chr != ' ' })
                    if (includeOf) {
                        builder.append(" of")
                    }
                    builder.append(" ")
                }
            }
            return builder.toString()
        }
    }

    sealed class Text : Post() {
        /**
         * Narrows the inherited nullable text to non-null for the two post kinds that always have
         * a body.
         */
        final override val text: String
            get() = when (this) {
                is PostMessage -> this.message
                is Status -> this.body
            }
    }
}
