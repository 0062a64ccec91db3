/*
 * Binds one forum comment into the thread-card layout and hides the card's category and count
 * views. Groupie matches cards by comment id and rebinds only when the comment or its display text
 * changes.
 */
package moe.galraria.aluminium.features.forum.ui.browser

import android.view.View
import androidx.core.view.isVisible
import app.sheet.ActionClickListener
import coil.load
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.forum.Thread
import moe.galraria.aluminium.api.forum.ThreadComment
import moe.galraria.aluminium.databinding.ItemForumThreadCardBinding
import moe.galraria.aluminium.dev.getRelativeTimeString

/**
 * A forum comment shown as a card: its author and age, the thread it belongs to, and the comment
 * text as given in displayText. A tap passes the comment id to onClick.
 */
class ForumCommentItem(
    val comment: ThreadComment,
    val thread: Thread,
    val displayText: String,
    val containerColor: Int,
    val onClick: (Int) -> Unit,
) : BindableItem<ItemForumThreadCardBinding>() {

    /**
     * The comment id doubles as the stable item id, so the same comment keeps its row across list
     * updates.
     */
    override fun getId(): Long = comment.id.toLong()

    override fun getLayout(): Int = R.layout.item_forum_thread_card

    override fun isSameAs(other: Item<*>): Boolean =
        other is ForumCommentItem && other.comment.id == comment.id

    /**
     * Thread and containerColor are not compared, so a change to only those counts as the same
     * content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ForumCommentItem && other.comment == comment && other.displayText == displayText

    override fun bind(viewBinding: ItemForumThreadCardBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.root.setCardBackgroundColor(containerColor)
        viewBinding.avi.load(comment.user?.avatar?.large)
        // With no user, the name is set to null and the avatar load is given null.
        viewBinding.username.text = comment.user?.name
        viewBinding.userAction.text =
            getRelativeTimeString(context, System.currentTimeMillis() / 1000, comment.createdAt)
        viewBinding.threadName.text = thread.title
        viewBinding.threadBody.text = displayText
        // A comment card has no categories or counts of its own.
        viewBinding.categories.isVisible = false
        // These are set on every bind because a recycled view of this layout may arrive with them
        // shown.
        viewBinding.replyCountGroup.isVisible = false
        viewBinding.viewCountGroup.isVisible = false
        viewBinding.root.setOnClickListener(ActionClickListener(15, this))
    }

    override fun initializeViewBinding(view: View) = ItemForumThreadCardBinding.bind(view)
}
