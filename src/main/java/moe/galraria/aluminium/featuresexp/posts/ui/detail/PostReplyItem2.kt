/*
 * Renders one reply in a post's detail list as a Groupie item over the item_post layout. It shows
 * the author header, timestamp, Markdown body, like button and mention button, and sends clicks to
 * the reply action listener keyed by postId. During diffing, isSameAs matches items by postId,
 * hasSameContentAs detects changed content, and getChangePayload names the fields that differ. The
 * payload bind overload uses those names to refresh only the affected views.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

import android.text.Spanned
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.noties.markwon.Markwon
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.databinding.ItemPostBinding
import moe.galraria.aluminium.features.forum.ui.thread.adapter.UnconsumerTextView
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.bindLikeButton
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.bindUserHeader

class PostReplyItem2(
    @JvmField val postId: Int,
    val author: ForumUser?,
    val createdAt: String?,
    val text: Spanned,
    val showMention: Boolean,
    val isLiked: Boolean,
    val likeCount: Int,
    val isLocked: Boolean,
    @JvmField val replyActionListener: PostDetailActivity.ReplyActionListener,
    private val markwon: Markwon
) : BindableItem<ItemPostBinding>() {
    override fun getLayout(): Int = R.layout.item_post

    override fun initializeViewBinding(view: View) =
        ItemPostBinding.bind(view)

    /**
     * Returns the names of the properties whose values differ. For example, if likeCount goes from
     * 3 to 4 and nothing else changes, the payload is ["likeCount"]. It returns null when the new
     * item is not a PostReplyItem2.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
        if (newItem is PostReplyItem2) {
            listOfNotNull(
                "author".takeIf { author != newItem.author },
                "createdAt".takeIf { createdAt != newItem.createdAt },
                "text".takeIf { text != newItem.text },
                "showMention".takeIf { showMention != newItem.showMention },
                "isLiked".takeIf { isLiked != newItem.isLiked },
                "likeCount".takeIf { likeCount != newItem.likeCount },
                "isLocked".takeIf { isLocked != newItem.isLocked },
            )
        } else null

    override fun getRecycledViewPoolSize(): Int = 50

    /**
     * Compares the same seven fields that getChangePayload checks, so any content difference also
     * yields a non-empty payload. postId is left to isSameAs.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is PostReplyItem2 &&
                author == other.author &&
                createdAt == other.createdAt &&
                text == other.text &&
                showMention == other.showMention &&
                isLiked == other.isLiked &&
                likeCount == other.likeCount &&
                isLocked == other.isLocked


    override fun isSameAs(other: Item<*>): Boolean =
        other is PostReplyItem2 && postId == other.postId

    override fun bind(viewBinding: ItemPostBinding, position: Int) {
        val userLayout = viewBinding.userLayout
        userLayout.bindUserHeader(author)
        userLayout.timeText.text = createdAt
        val bodyText = viewBinding.bodyText
        markwon.setParsedMarkdown(bodyText, text)
        val likeButton = viewBinding.likeButton
        likeButton.bindLikeButton(isLiked, likeCount)
        val mentionButton = viewBinding.mentionButton
        // A locked reply hides the mention button even when showMention is true. The payload bind
        // repeats this rule.
        mentionButton.isVisible = showMention && !isLocked

        // The reply button is always hidden for reply items.
        viewBinding.replyButton.isVisible = false

        // This movement method lets links inside the rendered Markdown body respond to taps.
        bodyText.movementMethod = UnconsumerTextView.LocalLinkMovementMethod.getInstance()
        userLayout.clickableUser.setOnClickListener {
            replyActionListener.openProfile.invoke(postId)
        }
        likeButton.setOnClickListener {
            // The view model toggles the reply's like.
            replyActionListener.like.invoke(postId)
        }
        mentionButton.setOnClickListener {
            replyActionListener.mention.invoke(postId)
        }
        viewBinding.root.setOnLongClickListener {
            replyActionListener.longClick(postId, viewBinding.root)
            // Returning true consumes the long click, so no other long-click handling follows.
            true
        }
        // GONE those unused
        viewBinding.timeText.isGone = true
        viewBinding.coverImage.isGone = true
        viewBinding.moreButton.isGone = true
    }

    override fun bind(viewBinding: ItemPostBinding, position: Int, payloads: MutableList<Any>) {
        val userLayout = viewBinding.userLayout
        // Only the first payload is read. If it is not a List, the full bind runs instead.
        val anyList = payloads.firstOrNull() as? List<*>
        if (payloads.isNotEmpty() && anyList != null) {
            for (filter in anyList) {
                when (filter) {
                    "author" -> {
                        userLayout.bindUserHeader(author)
                    }
                    "createdAt" -> {
                        userLayout.timeText.text = createdAt
                    }
                    "text" -> {
                        val bodyText = viewBinding.bodyText
                        markwon.setParsedMarkdown(bodyText, text)
                    }
                    "isLiked", "likeCount" -> {
                        // Both fields are read from this item, so when both names appear the
                        // button is simply bound twice with the same values.
                        viewBinding
                            .likeButton
                            .bindLikeButton(isLiked, likeCount)
                    }
                    "showMention", "isLocked" -> {
                        viewBinding
                            .mentionButton
                            .isVisible = showMention && !isLocked
                    }
                }
            }
        } else {
            // A full bind also reattaches every click listener and re-hides the unused views.
            bind(viewBinding, position)
        }
    }
}
