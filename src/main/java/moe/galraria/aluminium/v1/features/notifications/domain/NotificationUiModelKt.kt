/*
 * Maps each notification type to the screen it should open: media pages, user profiles, post
 * details or forum threads. It returns null when no destination exists.
 */
@file:JvmName("NotificationUiModelKt")

package moe.galraria.aluminium.v1.features.notifications.domain

import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.dev.IntentBlueprint
import moe.galraria.aluminium.features.forum.ui.thread.ForumThreadActivity
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity
import moe.galraria.aluminium.featuresexp.posts.ui.detail.PostDetailActivity
import moe.galraria.aluminium.featuresexp.user.profileref.presentation.UserActivity

/**
 * The when lists every NType subtype without an else branch, so a new subtype must get a branch
 * here before this compiles.
 */
fun Notification.intentBlueprintFor(): IntentBlueprint<*>? {
    return when (type) {
        is NType.Airing -> {
            // Every media type except MediaDeleted opens the same media page by its id.
            MediaPage2Activity.createIntent(type.id)
        }
        is NType.MediaAdded -> {
            MediaPage2Activity.createIntent(type.id)
        }
        is NType.MediaChanged -> {
            MediaPage2Activity.createIntent(type.id)
        }
        is NType.MediaMerged -> {
            MediaPage2Activity.createIntent(type.id)
        }
        is NType.MediaDeleted -> {
            // No destination for deleted media
            null
        }
        is NType.NewFollower -> {
            // Followers open the follower's profile.
            UserActivity.createIntent(type.userId)
        }
        is NType.NewMessage -> {
            // Messages open in the post detail screen, keyed by messageId.
            PostDetailActivity.blueprint(type.messageId)
        }
        is NType.PostLike -> {
            PostDetailActivity.blueprint(type.postId)
        }
        is NType.PostReplyLike -> {
            // Reply and mention types pass their own id rather than a postId.
            PostDetailActivity.blueprint(type.id)
        }
        is NType.SubscribedPostReply -> {
            PostDetailActivity.blueprint(type.id)
        }
        is NType.YourPostReply -> {
            PostDetailActivity.blueprint(type.id)
        }
        is NType.PostMention -> {
            PostDetailActivity.blueprint(type.id)
        }
        is NType.ThreadLike -> {
            // A thread like opens the thread itself, with no comment to focus.
            ForumThreadActivity.createIntentForThread(type.threadId)
        }
        is NType.SubscribedThreadReply ->
            type.threadId?.let {
                // threadId is optional; when it's absent the result is null, and otherwise the
                // thread opens at the given comment.
                ForumThreadActivity.createIntent(it.toInt(), type.commentId)
            }
        is NType.ThreadMention ->
            type.threadId?.let {
                ForumThreadActivity.createIntent(it.toInt(), type.commentId)
            }
        is NType.ThreadCommentLike ->
            type.threadId?.let {
                ForumThreadActivity.createIntent(it.toInt(), type.commentId)
            }
        is NType.ThreadCommentReply ->
            type.threadId?.let {
                ForumThreadActivity.createIntent(it.toInt(), type.commentId)
            }
    }
}
