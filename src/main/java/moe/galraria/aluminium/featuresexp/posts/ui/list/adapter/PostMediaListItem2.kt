/*
 * Shows one forum post with a cover image as a Groupie row, and sends its clicks to a
 * PostActionListener by itemId. Identity is judged by itemId alone and content by the displayed
 * fields. getChangePayload names the changed fields as strings, and the payload bind overload
 * redraws only those parts. When swapButtons is set, the like and reply roles trade places between
 * the two physical buttons. The extras flag "partOfGroup" moves the time onto the cover and
 * narrows the width the title may use.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.databinding.ItemPostBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper.dpToPx
import moe.galraria.aluminium.features.forum.ui.thread.bindingContext
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionListener

/**
 * extras is merged with hideUser in getExtras; listener and extras take no part in content
 * comparison.
 */
class PostMediaListItem2(
    @JvmField val itemId: Int,
    val author: ForumUser?,
    val coverImage: CoverImage,
    val titleAndFallback: Pair<CharSequence, CharSequence>,
    val hideUser: Boolean,
    val createdAt: String,
    val isLiked: Boolean,
    val likeCount: Int,
    val replyCount: Int,
    val isLocked: Boolean,
    val swapButtons: Boolean,
    @JvmField val listener: PostActionListener,
    private val extras: Map<String, Any?>
) : BindableItem<ItemPostBinding>() {
    override fun getLayout(): Int = R.layout.item_post
    override fun getViewType(): Int = 160

    override fun initializeViewBinding(view: View): ItemPostBinding {
        return ItemPostBinding.bind(view)
    }

    /**
     * Compares every displayed field except itemId, listener and extras, so a change to those
     * alone does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when {
            other !is PostMediaListItem2 -> false
            other.author != author -> false
            other.coverImage != coverImage -> false
            other.titleAndFallback != titleAndFallback -> false
            other.hideUser != hideUser -> false
            other.createdAt != createdAt -> false
            other.isLiked != isLiked -> false
            other.likeCount != likeCount -> false
            other.replyCount != replyCount -> false
            other.isLocked != isLocked -> false
            other.swapButtons != swapButtons -> false

            else -> true
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return when {
            other !is PostMediaListItem2 -> false
            other.itemId != itemId -> false

            else -> true
        }
    }

    /**
     * Full bind; click listeners are reset each time because the recycled view may last have held
     * another item.
     */
    override fun bind(binding: ItemPostBinding, position: Int) {
        binding.coverImage.loadCoverImage(coverImage) { }
        binding.updateTitle()

        binding.userLayout.postLayout.isVisible = !hideUser
        binding.updateTimeVisibility()
        binding.userLayout.bindUserHeader(author)
        binding.textTimeCover.text = createdAt
        binding.userLayout.textTime.text = createdAt

        binding.getLikeButton().bindLikeButton(isLiked, likeCount)
        binding.getReplyButton().bindReplyButton(replyCount)
        binding.getReplyButton().setButtonEnabledAlpha(isLocked)

        binding.root.setOnClickListener(this::onClick)
        binding.root.setOnLongClickListener(this::onLongClick)

        binding.userLayout.clickableUser.setOnClickListener(this::onClickUser)
        binding.coverImage.setOnClickListener(this::onClickImage)
        binding.getLikeButton().setOnClickListener(this::onClickLike)
        binding.getReplyButton().setOnClickListener(this::onClickReply)
        binding.moreButton.setOnClickListener(this::onClickMore)

        binding.mentionButton.isVisible = false
    }

    override fun bind(
        binding: ItemPostBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read; anything that is not a List falls back to a full bind.
        // An empty list, from items with no differing fields, changes nothing.
        val partialChanges = payloads.firstOrNull() as? List<*>

        if (payloads.isEmpty() || partialChanges == null) {
            bind(binding, position)
        } else {
            binding.userLayout.apply {
                for (change in partialChanges) {
                    when (change) {
                        "coverImage" -> binding.coverImage.loadCoverImage(coverImage) { }

                        "listUpdate" -> binding.updateTitle()
                        "hideUser" -> {
                            binding.userLayout.postLayout.isVisible = !hideUser
                            binding.updateTimeVisibility()
                        }
                        "author" -> bindUserHeader(author)
                        "createdAt" -> {
                            binding.textTimeCover.text = createdAt
                            binding.userLayout.textTime.text = createdAt
                        }
                        "isLiked", "likeCount" -> binding.getLikeButton().bindLikeButton(isLiked, likeCount)
                        "replyCount" -> binding.getReplyButton().bindReplyButton(replyCount)
                        "isLocked" -> binding.getReplyButton().setButtonEnabledAlpha(isLocked)

                        "swapButtons" -> {
                            // Rebinding both buttons and their listeners moves the like and reply
                            // roles to the other physical button.
                            binding.getLikeButton().bindLikeButton(isLiked, likeCount)
                            binding.getReplyButton().bindReplyButton(replyCount)

                            binding.getLikeButton().setOnClickListener(this@PostMediaListItem2::onClickLike)
                            binding.getReplyButton().setOnClickListener(this@PostMediaListItem2::onClickReply)
                        }
                    }
                }
            }
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is PostMediaListItem2) return null
        // For example, a like that raises the count from 3 to 4 gives ["isLiked", "likeCount"],
        // and the payload bind then runs bindLikeButton once for each key.
        return buildList<String> {
            if (coverImage != newItem.coverImage) add("coverImage")
            if (titleAndFallback != newItem.titleAndFallback) add("listUpdate")
            if (hideUser != newItem.hideUser) add("hideUser")
            if (author != newItem.author) add("author")
            if (createdAt != newItem.createdAt) add("createdAt")
            if (isLiked != newItem.isLiked) add("isLiked")
            if (likeCount != newItem.likeCount) add("likeCount")
            if (replyCount != newItem.replyCount) add("replyCount")
            if (isLocked != newItem.isLocked) add("isLocked")
            if (swapButtons != newItem.swapButtons) add("swapButtons")
        }
    }

    override fun getExtras(): Map<String, Any?> {
        // The right-hand map wins, so the current hideUser always overrides any "hideUser" entry
        // in extras.
        return extras + mapOf("hideUser" to hideUser)
    }

    private fun onClick(view: View) = listener.onPostClick(itemId)
    /**
     * Returns true so the long press is consumed and no click follows.
     */
    private fun onLongClick(view: View): Boolean = true.also { listener.onMenuClick(itemId) }
    private fun onClickUser(view: View) = listener.onUserClick(itemId)
    private fun onClickImage(view: View) = listener.onMediaClick(view, itemId)
    private fun onClickLike(view: View) = listener.onLikeClick(itemId)
    private fun onClickReply(view: View) = listener.onReplyClick(itemId)
    private fun onClickMore(view: View) = listener.onMenuClick(itemId)

    @Suppress("DEPRECATION")
    private fun ItemPostBinding.updateTitle() {
        // API 30 and up read the window bounds; older versions use the deprecated display metrics,
        // hence the suppression.
        val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (bindingContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .currentWindowMetrics.bounds.width()
        } else {
            DisplayMetrics().let { metrics ->
                (bindingContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getMetrics(metrics)

                metrics.widthPixels
            }
        }
        // For example, a 1080px screen at density 3 allows 1080 − 216 = 864px, or 744px when part
        // of a group.
        val maxWidth = screenWidth - 72.dpToPx.toInt() - if (getExtras()["partOfGroup"] == true) 40.dpToPx.toInt() else 0

        val titlePaint = bodyText.paint
        val title = titleAndFallback.first
        // If the full title measured in the body text's paint is wider than maxWidth, the shorter
        // fallback is shown instead.
        val shouldReplace = titlePaint.measureText(title.toString(), 0, title.length) > maxWidth

        bodyText.text = if (shouldReplace) titleAndFallback.second else title
    }

    private fun ItemPostBinding.updateTimeVisibility() {
        // In a group the time is shown on the cover instead of in the user header
        textTimeCover.isVisible = getExtras()["partOfGroup"] == true
        // When "partOfGroup" is missing or not true, only the header time is visible.
        userLayout.textTime.isVisible = getExtras()["partOfGroup"] != true
    }

    private fun ItemPostBinding.getLikeButton(): MaterialButton =
        if (!swapButtons) likeButton else replyButton

    private fun ItemPostBinding.getReplyButton(): MaterialButton =
        if (swapButtons) likeButton else replyButton
}
