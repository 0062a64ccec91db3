/*
 * Precomputes everything a social notification row needs: tint color, icon, actor and action text,
 * a content preview and the thread title. All values are derived from the notification's NType in
 * the secondary constructor, so adding a type means touching each when there. Unmatched types get
 * red, a placeholder icon and empty text.
 */
package moe.galraria.aluminium.v1.features.notifications.domain

import androidx.annotation.DrawableRes
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification

/**
 * contextText pairs the acting username with the action phrase, and contentIsLike flags the like
 * types that share the pink color and heart icon. The icon is a drawable resource id, while color
 * holds a color resource id rather than a resolved color value.
 */
data class NotificationUiModel(
    val notification: Notification,
    val color: Int,
    @DrawableRes
    val icon: Int,
    val contextText: Pair<String?, String>,
    val contentPreview: String?,
    val contentIsLike: Boolean,
    val threadTitle: String?,
) {
    /**
     * Like types (PostLike, PostReplyLike, ThreadLike, ThreadCommentLike) map to pink and the
     * filled heart. Follower, message, post replies and post mentions are blue, and thread replies
     * and mentions are green. Previews exist only for the PostLike body, the ThreadLike title and
     * the comment of the four thread comment types, so PostReplyLike and post replies show none.
     * threadTitle is set only for ThreadCommentLike, ThreadCommentReply, SubscribedThreadReply and
     * ThreadMention. For example, a ThreadMention yields green, the mention icon, a comment
     * preview and its thread title.
     */
    constructor(model: Notification) : this(
        notification = model,
        color = when (model.type) {
            is NType.PostLike, is NType.PostReplyLike,
            is NType.ThreadLike, is NType.ThreadCommentLike -> R.color.pink
            is NType.NewMessage, is NType.NewFollower, is NType.YourPostReply,
            is NType.SubscribedPostReply, is NType.PostMention -> R.color.blue
            is NType.ThreadCommentReply, is NType.SubscribedThreadReply,
            is NType.ThreadMention -> R.color.green
            else -> R.color.red
        },
        icon = when (model.type) {
            is NType.PostLike, is NType.PostReplyLike,
            is NType.ThreadLike, is NType.ThreadCommentLike -> R.drawable.ic_favorite_fill_24
            is NType.YourPostReply, is NType.SubscribedPostReply, is NType.ThreadCommentReply,
            is NType.SubscribedThreadReply -> R.drawable.ic_reply_24
            is NType.PostMention, is NType.ThreadMention -> R.drawable.ic_mention_24
            is NType.NewMessage -> R.drawable.ic_mail_fill_24
            is NType.NewFollower -> R.drawable.ic_person_fill_24
            else -> R.drawable.ic_lorem_24
        },
        contextText = when (val type = model.type) {
            is NType.PostLike -> Pair(type.username, "liked your post")
            is NType.PostReplyLike -> Pair(type.username, "liked your reply")
            is NType.YourPostReply -> Pair(type.username, "replied to your post")
            is NType.SubscribedPostReply -> Pair(type.username, "replied to a post you're subscribed to")
            is NType.PostMention -> Pair(type.username, "mentioned you in a post")
            is NType.NewMessage -> Pair(type.username, "left you a message")
            is NType.NewFollower -> Pair(type.username, "started following you")
            is NType.ThreadLike -> Pair(type.username, "liked your thread")
            is NType.ThreadCommentLike -> Pair(type.username, "liked your comment")
            is NType.ThreadCommentReply -> Pair(type.username, "replied to your comment")
            is NType.SubscribedThreadReply -> Pair(type.username, "replied to a thread you’re subscribed to")
            is NType.ThreadMention -> Pair(type.username, "mentioned you in a thread")
            else -> Pair("", "")
        },
        contentPreview = when (val type = model.type) {
            is NType.PostLike -> type.body
            is NType.ThreadLike -> type.title
            is NType.ThreadCommentLike -> type.comment
            is NType.ThreadCommentReply -> type.comment
            is NType.SubscribedThreadReply -> type.comment
            is NType.ThreadMention -> type.comment
            else -> null
        },
        contentIsLike = model.type.let { type ->
            type is NType.PostLike || type is NType.PostReplyLike
                    || type is NType.ThreadLike || type is NType.ThreadCommentLike
        },
        threadTitle = when (val type = model.type) {
            is NType.ThreadCommentLike -> type.threadTitle
            is NType.ThreadCommentReply -> type.threadTitle
            is NType.SubscribedThreadReply -> type.threadTitle
            is NType.ThreadMention -> type.threadTitle
            else -> null
        },
    )
}
