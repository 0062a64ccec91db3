/*
 * Builds the Apollo UnionType "NotificationUnion" from the ObjectType of each of its seventeen
 * member notification types.
 */
package moe.galraria.aluminium.type

import com.apollographql.apollo.api.UnionType

abstract class NotificationUnion {
    companion object {
        /**
         * Reading each member's type forces that class's companion to initialize first, so an
         * error while building any member's type also stops this union from being built; a new
         * union member only takes part once its type is added to this list.
         */
        val type: UnionType = UnionType(
            "NotificationUnion",
            AiringNotification.type,
            FollowingNotification.type,
            ActivityMessageNotification.type,
            ActivityMentionNotification.type,
            ActivityReplyNotification.type,
            ActivityReplySubscribedNotification.type,
            ActivityLikeNotification.type,
            ActivityReplyLikeNotification.type,
            ThreadCommentMentionNotification.type,
            ThreadCommentReplyNotification.type,
            ThreadCommentSubscribedNotification.type,
            ThreadCommentLikeNotification.type,
            ThreadLikeNotification.type,
            RelatedMediaAdditionNotification.type,
            MediaDataChangeNotification.type,
            MediaMergeNotification.type,
            MediaDeletionNotification.type,
        )
        val notificationUnionType get() = type
    }
}
