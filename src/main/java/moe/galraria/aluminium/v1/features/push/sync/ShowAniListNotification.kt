/*
 * Turns one AniList Notification into a posted Android notification. The suspend extension maps
 * the notification's NType to a deep-link path, a channel id, an icon, colours and text, and fills
 * a NotificationCompat.Builder from them. The caller's modifyBuilder lambda then adjusts that
 * builder last. notification.id keys both PendingIntents, while the id handed to
 * NotificationManager comes from PushID and the nextNotifId preference. On Android 13 and newer
 * nothing is posted while notifications are disabled; only a warning is logged.
 */
package moe.galraria.aluminium.v1.features.push.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log

import androidx.core.app.NotificationCompat

import moe.galraria.aluminium.Features
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.api.notification.Notification
import moe.galraria.aluminium.features.push.applyNotificationStyle
import moe.galraria.aluminium.features.push.notificationManager
import moe.galraria.aluminium.type.ActivityType
import moe.galraria.aluminium.v1.core.data.preferences.appPreferences
import moe.galraria.aluminium.v1.core.data.preferences.nextNotifId
import moe.galraria.aluminium.v1.features.push.clear.DismissBroadcastReceiver
import moe.galraria.aluminium.v1wip.pushwip.PushID

/**
 * Must run in a coroutine. Anything modifyBuilder sets overrides the type-specific settings made
 * below, because the lambda runs after all of them.
 */
internal suspend fun Context.showAniListNotification(
    notification: Notification,
    modifyBuilder: NotificationCompat.Builder.() -> Unit
) {
    val type = notification.type
    // May be null, in which case the notification gets no large icon.
    val bitmap = getAvatarBitmap(type)

    // Path relative to anilist.co, such as "forum/thread/5/comment/9" for a ThreadCommentLike with
    // threadId 5 and commentId 9. The four Media kinds give null. Having no else branch, this
    // expression, like the channel and builder ones, compiles only while it covers every NType
    // subtype.
    val url = when (type) {
        is NType.NewFollower -> "user/${type.userId}"

        is NType.NewMessage -> "activity/${type.messageId}"

        is NType.PostLike -> "activity/${type.postId}"
        is NType.PostMention -> "activity/${type.id}"
        is NType.PostReplyLike -> "activity/${type.id}"
        is NType.SubscribedPostReply -> "activity/${type.id}"
        is NType.YourPostReply -> "activity/${type.id}"

        is NType.ThreadLike -> "forum/thread/${type.threadId}"
        is NType.ThreadCommentLike -> "forum/thread/${type.threadId}/comment/${type.commentId}"
        is NType.SubscribedThreadReply -> "forum/thread/${type.threadId}/comment/${type.commentId}"
        is NType.ThreadCommentReply -> "forum/thread/${type.threadId}/comment/${type.commentId}"
        is NType.ThreadMention -> "forum/thread/${type.threadId}/comment/${type.commentId}"

        is NType.Airing -> "anime/${type.id}"

        is NType.MediaAdded,
        is NType.MediaChanged,
        is NType.MediaDeleted,
        is NType.MediaMerged -> null
    }

    // Notifications without a page of their own open the notification list
    val deeplink = when (url != null) {
        true -> "aluminium://anilist.co/$url"
        false -> "aluminium://notifications"
    }

    val intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink).buildUpon().appendQueryParameter("notif_action", "true").build())
    // Android matches PendingIntents on request code plus intent action and data. Two
    // notifications that share an id and a URL therefore share one PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes it rather than creating another.
    val pendingIntent = PendingIntent.getActivity(
        this,
        notification.id,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Null when dismissal is turned off, and then no delete intent is attached.
    val deleteIntent = if (Features.canDismiss) {
        // The explicit intent carries no extras, so the receiver is told only that some
        // notification was dismissed.
        PendingIntent.getBroadcast(
            applicationContext,
            notification.id,
            Intent(this, DismissBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    } else null

    // On Android 8 and newer a notification shows only if a channel with exactly this id already
    // exists. Renaming a string here splits it from its channel.
    val channel = when (type) {
        is NType.Airing -> "Airing"
        is NType.MediaAdded -> "MediaAdded"
        is NType.MediaChanged -> "MediaChanged"
        is NType.MediaMerged -> "MediaMerged"
        is NType.MediaDeleted -> "MediaDeleted"

        is NType.PostLike -> "PostLike"
        is NType.PostReplyLike -> "PostReplyLike"
        is NType.YourPostReply -> "YourPostReply"
        is NType.SubscribedPostReply -> "SubscribedPostReply"
        is NType.PostMention -> "PostMention"

        is NType.ThreadLike -> "ThreadLike"
        is NType.ThreadCommentLike -> "ThreadCommentLike"
        is NType.SubscribedThreadReply -> "SubscribedThreadReply"
        is NType.ThreadCommentReply -> "ThreadCommentReply"
        is NType.ThreadMention -> "ThreadMention"
        is NType.NewFollower -> "Follower"
        is NType.NewMessage -> "Messages"
    }

    val builder = NotificationCompat.Builder(
        this,
        channel
    ).apply {
        if (bitmap != null) setLargeIcon(bitmap)
        // Tapping fires the deep link built above, and setAutoCancel then removes the
        // notification.
        setContentIntent(pendingIntent)
        deleteIntent?.let(::setDeleteIntent)
        setAutoCancel(true)

        // Most branches set their own small icon and brand colour. The four Like kinds call
        // applyNotificationStyle instead, and MediaDeleted sets red directly.
        when (type) {
            is NType.Airing -> {
                setSmallIcon(R.drawable.ic_new_releases_fill_24_rounded)
                applyBlueBrand()
                setContentTitle(type.title)
                setContentText("Episode ${type.episode} aired")
            }
            is NType.MediaAdded -> {
                setSmallIcon(R.drawable.ic_info_fill_24_rounded)
                applyBlueBrand()
                setContentTitle(type.title)
                setContentText("Was recently added to the site")
            }
            is NType.MediaChanged -> {
                setSmallIcon(R.drawable.ic_edit_circle_fill_24_rounded)
                applyBlueBrand()
                setContentTitle(type.title)
                setContentText("Received site data changes")
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(type.title)
                        .bigText(buildItalicHeader("Received site data changes", type.reason))
                )
            }
            is NType.MediaMerged -> {
                setSmallIcon(R.drawable.ic_merge_24_700_rounded)
                applyBlueBrand()
                val media = type.media
                // With three merged items the summary reads "Was merged from 3 media". An empty
                // list gives just "Was merged".
                val summary = if (media.isEmpty()) "Was merged" else "Was merged from ${media.size} media"
                setContentTitle(type.title ?: "(No title provided)")
                setContentText(summary)
                // For media A and B plus a reason this becomes "Was merged from 2 media:", then "•
                // A" and "• B" on their own lines, then the reason in italics.
                val text = SpannableStringBuilder().apply {
                    append(summary)

                    if (media.isNotEmpty()) {
                        append(":").append('\n')

                        media.forEachIndexed { index, item ->
                            if (index != 0) append('\n')

                            append("• $item")
                        }
                    }

                    if (type.reason != null) {
                        val italic = StyleSpan(Typeface.ITALIC)
                        // start is taken before the newline, so the italic span covers that
                        // newline and the reason text.
                        val start = length
                        append('\n')
                        append(type.reason)
                        setSpan(italic, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                // Wraps the builder in a SpannedString, so the style holds a fixed snapshot
                // instead of the mutable builder.
                setStyle(NotificationCompat.BigTextStyle().bigText(SpannedString(text)))
            }
            is NType.MediaDeleted -> {
                setSmallIcon(R.drawable.ic_cancel_fill_24_rounded)
                // The colour resource is resolved to an int here because setColor takes a colour
                // value, not a resource id.
                setColor(R.color.red.let(::getColor))
                setContentTitle(type.title)
                setContentText("Was deleted from the site")
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(buildItalicHeader("Was deleted from the site", type.reason))
                )
            }
            is NType.PostLike -> {
                applyNotificationStyle()

                setContentTitle(buildString {
                    append(type.username)
                    // The nested type field decides the wording, so a MESSAGE activity reads
                    // "liked your message".
                    append(when (type.type) {
                        ActivityType.MESSAGE -> " liked your message"
                        else -> " liked your post"
                    })
                })
                setContentText(type.body)
            }
            is NType.PostReplyLike -> {
                applyNotificationStyle()

                // Null usernames fall back to a placeholder here and in every later social branch.
                setContentTitle(type.username ?: "(No username provided)")
                setContentText("Liked your reply")
            }
            is NType.YourPostReply -> {
                setSmallIcon(R.drawable.ic_reply_24_700_rounded)
                applyBlueBrand()

                setContentTitle(type.username ?: "(No username provided)")
                setContentText(
                    when (type.type) {
                        ActivityType.MESSAGE -> "Replied to your message"
                        else -> "Replied to your post"
                    }
                )
            }
            is NType.SubscribedPostReply -> {
                setSmallIcon(R.drawable.ic_reply_24_700_rounded)
                applyBlueBrand()

                setContentTitle(type.username ?: "(No username provided)")
                setContentText("Replied to a post you're subscribed to")
            }
            is NType.PostMention -> {
                setSmallIcon(R.drawable.ic_mention_24_700_rounded)
                applyBlueBrand()

                setContentTitle(type.username ?: "(No username provided)")
                setContentText("Mentioned you in a post")
            }

            is NType.ThreadLike -> {
                applyNotificationStyle()

                // type.title is the thread title, shown as the collapsed text.
                setContentTitle("${type.username ?: "(No username provided)"} liked your thread")
                setContentText(type.title)
            }
            is NType.ThreadCommentLike -> {
                applyNotificationStyle()

                setContentTitle("${type.username ?: "(No username provided)"} liked your comment")
                // A null comment leaves the collapsed view with only the title and no expanded
                // style.
                setContentText(type.comment)
                // Without a comment there is no body to expand, so the expanded style is skipped.
                if (type.comment != null) {
                    // Thread title in bold on its own line, followed by the comment
                    val text = SpannableStringBuilder().apply {
                        val bold = StyleSpan(Typeface.BOLD)
                        // The builder is still empty, so start is 0. The bold span covers the
                        // thread title and its newline but not the comment appended afterwards.
                        val start = length
                        append(type.threadTitle)
                        append('\n')
                        setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(type.comment)
                    }
                    setStyle(NotificationCompat.BigTextStyle().bigText(SpannedString(text)))
                }
            }
            is NType.SubscribedThreadReply -> {
                setSmallIcon(R.drawable.ic_reply_24_700_rounded)
                applyGreenBrand()

                setContentTitle("${type.username ?: "(No username provided)"} replied")
                // Collapsed text shows only the comment; the thread title appears only in the
                // expanded style.
                setContentText(type.comment)
                if (type.comment != null) {
                    // The expanded title is longer than the collapsed one and says what was
                    // replied to.
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle("${type.username ?: "(No username provided)"} replied to a subscribed thread")
                            .bigText(buildBoldHeader(type.threadTitle, type.comment))
                    )
                }
            }
            is NType.ThreadCommentReply -> {
                setSmallIcon(R.drawable.ic_reply_24_700_rounded)
                applyGreenBrand()

                setContentTitle("${type.username ?: "(No username provided)"} replied")
                setContentText(type.comment)
                if (type.comment != null) {
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle("${type.username ?: "(No username provided)"} replied to your comment")
                            .bigText(buildBoldHeader(type.threadTitle, type.comment))
                    )
                }
            }
            is NType.ThreadMention -> {
                setSmallIcon(R.drawable.ic_mention_24_700_rounded)
                applyGreenBrand()

                setContentTitle("${type.username ?: "(No username provided)"} mentioned you")
                setContentText(type.comment)
                if (type.comment != null) {
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle("${type.username ?: "(No username provided)"} mentioned you in a thread")
                            .bigText(buildBoldHeader(type.threadTitle, type.comment))
                    )
                }
            }

            is NType.NewFollower -> {
                setSmallIcon(R.drawable.ic_person_fill_24_rounded)
                applyBlueBrand()

                setContentTitle(type.username ?: "(No username provided)")
                setContentText("Started following you")
            }
            is NType.NewMessage -> {
                setSmallIcon(R.drawable.ic_mail_fill_24_rounded)
                applyBlueBrand()

                setContentTitle(type.username ?: "(No username provided)")
                setContentText("Left you a message")
                // Without a message body the notification keeps only the collapsed "Left you a
                // message" line.
                if (type.message != null) {
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle("${type.username ?: "(No username provided)"} left you a message")
                            .bigText(type.message)
                    )
                }
            }
        }

        // Runs last so caller settings win over any type-specific choice.
        modifyBuilder()
    }

    // The posted id comes from a stored counter, not from notification.id. Notifications that
    // share an AniList id can therefore still appear side by side.
    val finalId = PushID.generateId(appPreferences.nextNotifId)

    val manager = notificationManager
    // From Android 13 (TIRAMISU) posting needs the runtime notification permission.
    // areNotificationsEnabled also returns false when the user turned notifications off for the
    // app. The check runs only after the builder is complete.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !manager.areNotificationsEnabled()) {
        Log.w("Notification", "Tried to show a notification but notification permission was denied")
        return
    }

    // Posting again with an id already on screen replaces that notification instead of adding one.
    manager.notify(finalId, builder.build())
}
