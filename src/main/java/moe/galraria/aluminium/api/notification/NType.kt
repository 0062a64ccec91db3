package moe.galraria.aluminium.api.notification

import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.core.data.api.User
import moe.galraria.aluminium.core.data.api.UserAvatar
import moe.galraria.aluminium.type.ActivityType

/**
 * What a notification is about. Media kinds carry a cover and title, social kinds the user who
 * caused them; MediaDeleted carries neither, since the media is gone.
 */
sealed interface NType {

    /**
     * Shared by the kinds that show a media image; every one has a cover, while its title may be
     * null.
     */
    sealed interface GraphicMedia : NType {
        val cover: CoverImage
        val title: String?
    }

    /**
     * Shared by the kinds caused by another user; userId is always set, but the name and avatar
     * may be missing.
     */
    sealed interface GraphicUser : NType {
        val userId: Int
        val username: String?
        val avatar: String?

        /**
         * A null username becomes "", and the one avatar fills both UserAvatar fields.
         */
        fun toDomain() = User(userId, username ?: "", UserAvatar(avatar, avatar))
    }

    /**
     * episode is the episode number given with the airing notice, next to the media's id, cover
     * and title.
     */
    data class Airing(val id: Int, val episode: Int, override val cover: CoverImage, override val title: String?) : GraphicMedia

    data class MediaAdded(val id: Int, override val title: String?, override val cover: CoverImage) : GraphicMedia

    /**
     * reason is nullable, so a change may come without a note.
     */
    data class MediaChanged(val id: Int, val reason: String?, override val cover: CoverImage, override val title: String?) : GraphicMedia

    /**
     * [media] holds the titles of the media merged into this one.
     */
    data class MediaMerged(
        val id: Int,
        val reason: String?,
        val media: List<String?>,
        override val cover: CoverImage,
        override val title: String?,
    ) : GraphicMedia

    /**
     * Only reason and title are kept, with no id or cover, so this kind implements neither
     * GraphicMedia nor GraphicUser.
     */
    data class MediaDeleted(val reason: String?, val title: String?) : NType

    /**
     * type is the ActivityType of the liked post, kept beside its id and body.
     */
    data class PostLike(
        val postId: Int,
        val body: String?,
        val type: ActivityType,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Holds only an id and the user who liked the reply.
     */
    data class PostReplyLike(val id: Int, override val userId: Int, override val username: String?, override val avatar: String?) : GraphicUser

    /**
     * type gives the ActivityType of the post that was replied to.
     */
    data class YourPostReply(
        val id: Int,
        val type: ActivityType,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Same shape as PostReplyLike: an id and the user who replied.
     */
    data class SubscribedPostReply(val id: Int, override val userId: Int, override val username: String?, override val avatar: String?) : GraphicUser

    data class PostMention(val id: Int, override val userId: Int, override val username: String?, override val avatar: String?) : GraphicUser

    /**
     * title here is the thread's own title; it is not an override, since ThreadLike is a
     * GraphicUser, not a GraphicMedia.
     */
    data class ThreadLike(
        val threadId: Int,
        override val userId: Int,
        val title: String?,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * The thread id is null when the server sends no thread with the comment.
     */
    data class ThreadCommentLike(
        val commentId: Int,
        val threadId: Int?,
        val comment: String?,
        val threadTitle: String?,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Has the same fields as ThreadCommentLike, so code that reads comment and thread ids can
     * treat them alike.
     */
    data class SubscribedThreadReply(
        val commentId: Int,
        val threadId: Int?,
        val comment: String?,
        val threadTitle: String?,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Same fields as ThreadCommentLike; threadId may be null here too.
     */
    data class ThreadCommentReply(
        val commentId: Int,
        val threadId: Int?,
        val comment: String?,
        val threadTitle: String?,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Same fields as the other thread comment kinds.
     */
    data class ThreadMention(
        val commentId: Int,
        val threadId: Int?,
        val comment: String?,
        val threadTitle: String?,
        override val userId: Int,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * message may be null, in which case only the sender is known.
     */
    data class NewMessage(
        val messageId: Int,
        override val userId: Int,
        val message: String?,
        override val username: String?,
        override val avatar: String?,
    ) : GraphicUser

    /**
     * Carries only the follower, with no further id.
     */
    data class NewFollower(override val userId: Int, override val username: String?, override val avatar: String?) : GraphicUser
}
