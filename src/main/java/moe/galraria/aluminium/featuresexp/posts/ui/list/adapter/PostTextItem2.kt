/*
 * Renders one text post in a Groupie list. It binds the Markdown body, author header, timestamp,
 * private indicator and like/reply buttons into an item_post view, and sends every click to the
 * listener with itemId. Diffing uses three checks: isSameAs matches itemId, hasSameContentAs
 * compares a fixed property list, and getChangePayload lists the names of changed fields. The
 * payload bind overload redraws only those named parts, and does a full bind when it gets no list.
 * swapButtons decides which physical button acts as like and which as reply, so all button access
 * goes through getLikeButton and getReplyButton.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.list.adapter

import android.text.Spanned
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.noties.markwon.Markwon
import io.noties.markwon.image.AsyncDrawableScheduler
import kotlin.reflect.KProperty1
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.databinding.ItemPostBinding
import moe.galraria.aluminium.featuresexp.posts.ui.list.PostActionListener

/** List item for a text post
 *
 * @param isPrivate If true, then the private post icon is shown
 * @param isLocked If true, then the reply button is shown as locked
 *
 * @param extras Extra data merged into this item's extras
 */
class PostTextItem2 constructor(
    @JvmField val itemId: Int,
    val author: ForumUser?,
    val text: String,
    val spanned: Spanned,
    val isPrivate: Boolean,
    val createdAt: String,
    val isLiked: Boolean,
    val likeCount: Int,
    val replyCount: Int,
    val isLocked: Boolean,
    val swapButtons: Boolean,
    private val markwon: Markwon,
    @JvmField val listener: PostActionListener,
    private val extras: MutableMap<String, Any?>
) : BindableItem<ItemPostBinding>() {

    /**
     * A constant, so every instance of this item shares one view type and one recycled view pool.
     */
    override fun getViewType(): Int {
        return 80
    }

    override fun getLayout(): Int {
        return R.layout.item_post
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPostBinding>) {
        // Without a binding there is no body text view, so nothing is unscheduled.
        val textView = viewHolder.binding?.bodyText ?: return
        // Cancels pending image loads of the recycled body text
        AsyncDrawableScheduler.unschedule(textView)
    }

    override fun bind(binding: ItemPostBinding, position: Int) {
        val root = binding.root
        val clickableUser = binding.userLayout

        // Drops the recycled view's previous text before the parsed Markdown is set.
        binding.bodyText.text = null
        // Shows the pre-parsed spanned; the raw text field is only used for diffing in
        // getChangePayload.
        markwon.setParsedMarkdown(binding.bodyText, spanned)

        binding.privateIndicator.isVisible = isPrivate
        clickableUser.timeText.text = createdAt
        clickableUser.bindUserHeader(author)

        getLikeButton(binding).bindLikeButton(isLiked, likeCount)
        getReplyButton(binding).bindReplyButton(replyCount)
        getReplyButton(binding).setButtonEnabledAlpha(isLocked)

        // Build listeners
        root.setOnClickListener { listener.onPostClick(itemId) }
        // Returning true consumes the long press, which opens the same menu as the more button.
        root.setOnLongClickListener {
            listener.onMenuClick(itemId)
            true
        }

        clickableUser.clickableUser.setOnClickListener { listener.onUserClick(itemId) }
        getLikeButton(binding).setOnClickListener { listener.onLikeClick(itemId) }
        getReplyButton(binding).setOnClickListener { listener.onReplyClick(itemId) }

        binding.moreButton.setOnClickListener { listener.onMenuClick(itemId) }
        // Mention button and cover image are always hidden for this item.
        binding.mentionButton.isVisible = false
        binding.coverImage.isVisible = false
    }

    override fun bind(binding: ItemPostBinding, position: Int, payloads: List<Any>) {
        val clickableUser = binding.userLayout

        // Only the first payload is read, and it must be a List such as one from getChangePayload.
        // For example, [["likeCount"]] rebinds just the like button, while an empty or non-list
        // payload leads to a full bind.
        val changes = payloads.firstOrNull() as? List<*>
        if (payloads.isEmpty() || changes == null) {

            bind(binding, position)
            return
        }

        for (change in changes) {
            when (change) {
                "text" -> {
                    markwon.setParsedMarkdown(binding.bodyText, spanned)
                }

                "isPrivate" -> {
                    binding.privateIndicator.isVisible = isPrivate
                }

                "author" -> {
                    clickableUser.bindUserHeader(author)
                }

                "createdAt" -> {
                    clickableUser.timeText.text = createdAt
                }

                "isLiked", "likeCount" -> {
                    getLikeButton(binding).bindLikeButton(isLiked, likeCount)
                }

                "replyCount" -> {
                    getReplyButton(binding).bindReplyButton(replyCount)
                }

                "isLocked" -> {
                    getReplyButton(binding).setButtonEnabledAlpha(isLocked)
                }

                "swapButtons" -> {
                    // The two physical buttons trade roles, so both are rebound and both click
                    // listeners are attached again to point at the right action.
                    getLikeButton(binding).bindLikeButton(isLiked, likeCount)
                    getReplyButton(binding).bindReplyButton(replyCount)

                    getLikeButton(binding).setOnClickListener { listener.onLikeClick(itemId) }
                    getReplyButton(binding).setOnClickListener { listener.onReplyClick(itemId) }
                }
            }
        }

    }

    /**
     * Returns null for other item types. For the same type it returns a possibly empty list of
     * changed field names; likeCount going from 3 to 4 gives ["likeCount"].
     */
    override fun getChangePayload(other: Item<*>): Any? {
        if (other !is PostTextItem2) return null
        val changes = mutableListOf<String>()

        // Compares the raw text here, while hasSameContentAs compares spanned.
        if (text != other.text) changes.add("text")

        if (isPrivate != other.isPrivate) changes.add("isPrivate")

        if (author != other.author) changes.add("author")
        if (createdAt != other.createdAt) changes.add("createdAt")

        if (isLiked != other.isLiked) changes.add("isLiked")
        if (likeCount != other.likeCount) changes.add("likeCount")

        if (replyCount != other.replyCount) changes.add("replyCount")
        if (isLocked != other.isLocked) changes.add("isLocked")

        if (swapButtons != other.swapButtons) changes.add("swapButtons")

        return changes
    }

    /**
     * With swapButtons true, the view named replyButton acts as the like button, and
     * getReplyButton mirrors this.
     */
    fun getLikeButton(binding: ItemPostBinding): MaterialButton {
        return if (!swapButtons) binding.likeButton else binding.replyButton
    }
    fun getReplyButton(binding: ItemPostBinding): MaterialButton {
        return if (!swapButtons) binding.replyButton else binding.likeButton
    }

    override fun initializeViewBinding(view: View): ItemPostBinding {
        return ItemPostBinding.bind(view)
    }

    /**
     * On a key clash the right-hand map wins, so hideUser is always false even if the passed
     * extras set it.
     */
    override fun getExtras(): Map<String, Any?> = extras + mapOf(
        "hideUser" to false
    )

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // itemId, text, markwon, listener and extras are left out, so differences in them alone
        // still count as same content.
        val properties = arrayOf<KProperty1<PostTextItem2, *>>(
            PostTextItem2::author,
            PostTextItem2::spanned,
            PostTextItem2::isPrivate,
            PostTextItem2::createdAt,
            PostTextItem2::isLiked,
            PostTextItem2::likeCount,
            PostTextItem2::replyCount,
            PostTextItem2::isLocked,
            PostTextItem2::swapButtons
        )
        if (other is PostTextItem2) {
            return properties.all { it(this) == it(other) }
        }
        return false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity depends only on the type and itemId, so an edited post keeps its row and gets a
        // change payload instead.
        if (other is PostTextItem2 && itemId == other.itemId) {
            return true
        }
        return false
    }

}
