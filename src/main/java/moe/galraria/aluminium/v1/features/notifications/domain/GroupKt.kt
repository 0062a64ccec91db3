/*
 * Supplies three Folder strategies and the rules for whether an incoming notification joins an
 * existing Social group, plus the conversion of a raw notification into a one-item UI entry.
 */
@file:JvmName("GroupKt")

package moe.galraria.aluminium.v1.features.notifications.domain

import app.frame.MultiCallback
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification

internal val ungrouped: Folder = MultiCallback(5)
internal val orderedGrouping: Folder = MultiCallback(6)
internal val unorderedGrouping: Folder = MultiCallback(7)

/**
 * Determines whether [notification] should be grouped into [social].
 */
internal fun isGroupable(
    options: GroupingOptions,
    notification: Notification,
    social: UiNotification.Social
): Boolean {
    val previous = notification.type
    val mine = social.head.notification.type

    // Spam rule: the same user liking a different post than the head's post; this is allowed only
    // while the tail is empty or already starts with such a like.
    val likeGroup = options.groupLikeSpam && isGroupableLike(l = notification, r = social.head.notification) && (
            social.hasGroupableTail() || social.tail.isEmpty()
            )
    // Same-target rule: different users liking one post, thread or comment, blocked once spam
    // likes fill the tail. For example, user 2 liking post 7 joins a head where user 1 liked post
    // 7.
    val commentLikeGroup = options.groupLikes && !social.hasGroupableTail() && when (previous) {
        is NType.PostLike -> {
            previous.postId == (mine as? NType.PostLike)?.postId
                    && previous.userId != (mine as? NType.PostLike)?.userId
        }
        is NType.ThreadLike -> {
            previous.threadId == (mine as? NType.ThreadLike)?.threadId
                    && previous.userId != (mine as? NType.ThreadLike)?.userId
        }
        is NType.ThreadCommentLike -> {
            previous.commentId == (mine as? NType.ThreadCommentLike)?.commentId
                    && previous.userId != (mine as? NType.ThreadCommentLike)?.userId
        }
        else -> false
    }
    return likeGroup || commentLikeGroup
}

/**
 * True only when both are PostLike by one user on different posts; for example, user 3 liking
 * posts 10 and 11 matches, while two likes on post 10 don't.
 */
internal fun isGroupableLike(l: Notification, r: Notification): Boolean {
    var likePostGroup = false
    val left = l.type
    if (left is NType.PostLike) {
        val right = r.type
        if (right is NType.PostLike) {
            if (left.postId != right.postId && left.userId == right.userId) likePostGroup = true
        }
    }
    return likePostGroup
}

/**
 * GraphicMedia and MediaDeleted become Media items; every other type starts a Social group with an
 * empty tail.
 */
internal fun Notification.toUiNotification(isUnread: Boolean): UiNotification {
    return when (type) {
        is NType.GraphicMedia, is NType.MediaDeleted -> {
            UiNotification.Media(isUnread, NotificationMediaUIModel(this))
        }
        else -> {
            UiNotification.Social(isUnread, NotificationUiModel(this))
        }
    }
}
