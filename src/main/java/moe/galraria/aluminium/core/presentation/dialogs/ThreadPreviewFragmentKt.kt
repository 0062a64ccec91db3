/*
 * Fills a forum thread card binding from a Thread model. It shows the avatar and name of the last
 * replier (or the author), the relative time of the last activity, the reply and view counts, the
 * title and body, and a chip for each category. The category container is cleared and refilled on
 * every call.
 */
@file:JvmName("ThreadPreviewFragmentKt")

package moe.galraria.aluminium.core.presentation.dialogs

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import coil.load
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.databinding.ItemForumThreadCardBinding
import moe.galraria.aluminium.databinding.ItemForumThreadCardCategoryBinding
import moe.galraria.aluminium.dev.InsetsUtility
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber

fun ItemForumThreadCardBinding.bindThreadCard(
    model: Thread,
    shouldShowViewCount: Boolean,
    indexOfCommunityCategory: Int?,
) {
    val categoryGroup = categories
    val views = model.viewCount
    val replies = model.replyCount
    val ctx = root.context
    // The last replier is shown when there is one; otherwise the thread's author is shown.
    val lastUser = model.lastReplyUser ?: model.user

    avi.apply {
        val avatar = lastUser?.avatar?.large
        load(avatar)
    }
    username.apply {
        text = lastUser?.name
    }
    userAction.apply {
        // The timestamps are in seconds and are scaled to milliseconds, so 60 becomes 60000. With
        // no replies, the creation time is used instead of the last reply time.
        val relevantTs =
            (if (replies == 0) model.createdAt else model.repliedAt) * 1000L
        // The span is relative to now, rounded at minute resolution, in abbreviated form.
        val timeRange =
            DateUtils.getRelativeTimeSpanString(
                relevantTs,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            )
        text = if (replies == 0) {
            root.context.getString(R.string.Forum_ThreadCreatedTimeAgo, timeRange)
        } else {
            root.context.getString(R.string.Forum_ThreadActiveTimeAgo, timeRange)
        }
    }
    replyCountGroup.apply {
        // The reply group is hidden when there are zero replies.
        visibility = if (replies > 0) View.VISIBLE else View.GONE
    }
    replyCount.apply {
        text = formatCompactNumber(replies)
    }
    viewCountGroup.apply {
        // The view count is shown only when the caller asks for it and the count is positive.
        visibility = if (shouldShowViewCount && views > 0) View.VISIBLE else View.GONE
    }
    viewCount.apply {
        text = formatCompactNumber(views)
    }
    threadName.apply {
        text = model.title
    }
    threadBody.apply {
        // The plain body is preferred, and the raw body is used when it is null.
        text = model.plainBody ?: model.body
    }

    // Clearing first stops a rebound card from collecting chips from earlier binds.
    categoryGroup.removeAllViews()
    val categoryNames = model.categories.map { ctx.getString(it.titleRes) }
    val categoriesSkippingCommunity =
        model.mediaCategories.filter { mc -> indexOfCommunityCategory?.let { mc.id != it } ?: true }
    (categoryNames + categoriesSkippingCommunity.map { it.title }).forEach {
        val inflatedCategoryView =
            ItemForumThreadCardCategoryBinding.bind(
                LayoutInflater.from(root.context)
                    .inflate(R.layout.item_forum_thread_card_category, null, false)
            )
        inflatedCategoryView.categoryName.text = it
        // Each chip gets an 8dp right margin to space it from the next.
        with(InsetsUtility) { inflatedCategoryView.root.setMargins(right = Helper.dpToPx(8).toInt()) }
        categoryGroup.addView(inflatedCategoryView.root)
    }
}
