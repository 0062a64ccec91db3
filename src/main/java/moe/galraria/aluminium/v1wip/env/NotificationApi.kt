/*
 * Converts the notification list from the GraphQL notifications query into the app's own
 * Notification objects, one entry per matched fragment. The single companion function walks the
 * nullable list and tests every fragment accessor on each holder in a fixed order. For each
 * fragment that is non-null it appends a Notification with the entry id, a creation time and an
 * NType variant filled from that fragment's fields. Nothing is kept between calls: each call
 * builds a new ArrayList in input order. Media variants build a CoverImage from the attached
 * media, while social variants copy the acting user's id, name and large avatar.
 */
package moe.galraria.aluminium.v1wip.env

import moe.galraria.aluminium.GetNotificationsQuery
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.fragment.ActivityBasic
import moe.galraria.aluminium.type.ActivityType

/**
 * The class has no instance members, so its only code is reached as
 * NotificationApi.toNotifications, without creating an instance.
 */
abstract class NotificationApi {

    /**
     * The companion holds no state, so calls do not affect one another and need no ordering.
     */
    companion object {

        /**
         * A null list, or null elements inside it, adds nothing, so a null or empty input returns
         * an empty list. A holder whose fragments are all null, or that matches none of the checks
         * below, is dropped without any error.
         */
        internal fun toNotifications(list: List<GetNotificationsQuery.Notification?>?): ArrayList<Notification> {
            // The result is filled in the same order as the input, so whatever order the server
            // returned is kept.
            val ret = ArrayList<Notification>()
            // Each fragment check below is a separate let, not an else chain. A holder with two
            // non-null fragments would therefore yield two entries, in the order the checks appear
            // here.
            list?.forEach { holder ->
                holder?.onAiringNotification?.let { raw ->
                    //must be airing

                    val entryId = raw.id
                    // A missing timestamp becomes 0 instead of null; every branch below uses the
                    // same fallback.
                    val createdAt = raw.createdAt ?: 0

                    // The cover's blur flag is taken from the media's isAdult value, so it is
                    // null, like the image URL, whenever the media object is absent.
                    ret.add(
                        Notification(
                            entryId, createdAt,
                            NType.Airing(
                                id = raw.animeId,
                                episode = raw.episode,
                                cover = CoverImage(
                                    large = raw.media?.coverImage?.large,
                                    blur = raw.media?.isAdult
                                ),
                                title = raw.media?.title?.userPreferred,
                            )
                        )
                    )
                }

                // Has the same shape as the airing branch, but keys on mediaId and has no episode
                // number.
                holder?.onRelatedMediaAdditionNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt,
                            NType.MediaAdded(
                                id = raw.mediaId,
                                title = raw.media?.title?.userPreferred,
                                cover = CoverImage(
                                    large = raw.media?.coverImage?.large,
                                    blur = raw.media?.isAdult
                                ),
                            )
                        )
                    )
                }

                // Keeps the reason text from the server next to the usual media id, cover and
                // title.
                holder?.onMediaDataChangeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt,
                            NType.MediaChanged(
                                id = raw.mediaId,
                                reason = raw.reason,
                                cover = CoverImage(
                                    large = raw.media?.coverImage?.large,
                                    blur = raw.media?.isAdult
                                ),
                                title = raw.media?.title?.userPreferred,
                            )
                        )
                    )
                }

                // orEmpty turns a null list of deleted titles into an empty list, and toList gives
                // NType a List built from that result.
                holder?.onMediaMergeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt,
                            NType.MediaMerged(
                                id = raw.mediaId,
                                reason = raw.reason,
                                media = raw.deletedMediaTitles.orEmpty().toList(),
                                cover = CoverImage(
                                    large = raw.media?.coverImage?.large,
                                    blur = raw.media?.isAdult
                                ),
                                title = raw.media?.title?.userPreferred,
                            )
                        )
                    )
                }

                // Deleted media has no media object to read, so only the reason and the stored
                // title are kept, with no id or cover.
                holder?.onMediaDeletionNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt,
                            NType.MediaDeleted(
                                reason = raw.reason,
                                title = raw.deletedMediaTitle,
                            )
                        )
                    )
                }

                holder?.onActivityLikeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    // The body text is chosen in order: list activity, then text activity, then
                    // message activity. Because ?: falls through only on null, a list activity
                    // with null status and null progress yields an empty string, not the text or
                    // message fallback.
                    val activity = raw.activity
                    // list activities: capitalized status followed by the progress without spaces
                    val contentText =
                        activity?.activityBasic?.run {
                            // For a list activity, the body becomes a capitalized status, one
                            // space, then the progress with all spaces removed.
                            onListActivity?.run {
                                StringBuilder().apply {
                                    // Trimming happens before capitalizing, so leading spaces do
                                    // not stop the first letter from being uppercased. The space
                                    // after the status is added even when progress is null, which
                                    // leaves a trailing space.
                                    status?.let {
                                        append(it.trim().replaceFirstChar { char ->
                                            char.uppercase()
                                        })
                                        append(" ")
                                    }

                                    // For example, status " watched episode " and progress "3 - 5"
                                    // give "Watched episode 3-5".
                                    progress?.let {
                                        val cleaned = it
                                            .filter { char -> char != ' ' }

                                        append(cleaned)
                                    }
                                }.toString()
                            }
                        } ?: activity?.activityBasic?.run {
                            // Reached only when there is no list activity; a text activity's text
                            // comes before a message activity's message.
                            onTextActivity?.text
                        } ?: activity?.activityBasic?.run {
                            onMessageActivity?.message
                        }

                    // The type is chosen in the order list, message, text, which differs from the
                    // body's order above. Falling back to UNKNOWN__ means a like entry is always
                    // added, even when the activity type cannot be found.
                    val activityType = (activity?.activityBasic?.run {
                        onListActivity?.type
                    } ?: activity?.activityBasic?.onMessageActivity?.type
                    ?: activity?.activityBasic?.onTextActivity?.type)
                    ?: ActivityType.UNKNOWN__

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.PostLike(
                                postId = raw.activityId,
                                body = contentText,
                                type = activityType,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Reply likes carry only the activity id and the liking user; no text or activity
                // type is read.
                holder?.onActivityReplyLikeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.PostReplyLike(
                                id = raw.activityId,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Uses the same list, message, text order as the like branch above, but has no
                // UNKNOWN__ fallback.
                holder?.onActivityReplyNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    val postType = raw.activity?.activityBasic?.run {
                        onListActivity?.type
                    } ?: raw.activity?.activityBasic?.onMessageActivity?.type
                    ?: raw.activity?.activityBasic?.onTextActivity?.type

                    // When no activity type resolves, the reply is skipped entirely, unlike likes,
                    // which fall back to UNKNOWN__.
                    if (postType != null)
                        ret.add(
                            Notification(
                                entryId, createdAt, NType.YourPostReply(
                                    id = raw.activityId,
                                    type = postType,
                                    userId = raw.userId,
                                    username = raw.user?.name,
                                    avatar = raw.user?.avatar?.large,
                                )
                            )
                        )
                }

                // Has the same fields as the reply-like branch: the activity id plus the replying
                // user.
                holder?.onActivityReplySubscribedNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.SubscribedPostReply(
                                id = raw.activityId,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Mentions likewise keep only the activity id and the mentioning user.
                holder?.onActivityMentionNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.PostMention(
                                id = raw.activityId,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // The thread id comes straight from the notification's threadId field, so it is
                // present even when the nested thread object is null.
                holder?.onThreadLikeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.ThreadLike(
                                threadId = raw.threadId,
                                title = raw.thread?.title,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Here the thread id is read from the nested thread object, so it is null when
                // that object is missing, unlike in the thread-like branch.
                holder?.onThreadCommentLikeNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.ThreadCommentLike(
                                commentId = raw.commentId,
                                threadId = raw.thread?.id,
                                comment = raw.comment?.comment,
                                threadTitle = raw.thread?.title,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Built the same way as the comment-like branch, with the thread id and title
                // taken from the nested thread.
                holder?.onThreadCommentSubscribedNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.SubscribedThreadReply(
                                commentId = raw.commentId,
                                threadId = raw.thread?.id,
                                comment = raw.comment?.comment,
                                threadTitle = raw.thread?.title,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Uses the same comment, thread and user fields as the two branches above, mapped
                // to a reply variant.
                holder?.onThreadCommentReplyNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.ThreadCommentReply(
                                commentId = raw.commentId,
                                threadId = raw.thread?.id,
                                comment = raw.comment?.comment,
                                threadTitle = raw.thread?.title,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Mentions in thread comments use the same field mapping as the thread comment
                // branches above.
                holder?.onThreadCommentMentionNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.ThreadMention(
                                commentId = raw.commentId,
                                threadId = raw.thread?.id,
                                comment = raw.comment?.comment,
                                threadTitle = raw.thread?.title,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // The activity id is passed as the message id, and the text comes from the nested
                // message, which is null if that object is absent.
                holder?.onActivityMessageNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.NewMessage(
                                messageId = raw.activityId,
                                message = raw.message?.message,
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

                // Follow entries carry only the follower's id, name and avatar, with no activity
                // or media reference.
                holder?.onFollowingNotification?.let { raw ->
                    val entryId = raw.id
                    val createdAt = raw.createdAt ?: 0

                    ret.add(
                        Notification(
                            entryId, createdAt, NType.NewFollower(
                                userId = raw.userId,
                                username = raw.user?.name,
                                avatar = raw.user?.avatar?.large,
                            )
                        )
                    )
                }

            }
            // The list is returned as the mutable ArrayList it was built in; entries for unmatched
            // holders, and replies with no type, are simply absent.
            return ret
        }

    }

}
