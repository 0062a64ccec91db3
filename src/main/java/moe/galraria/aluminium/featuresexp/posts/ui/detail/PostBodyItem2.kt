/*
 * Shows one forum post body as a Groupie item bound through ItemPostBodyBinding. isSameAs ties
 * item identity to postId, and hasSameContentAs decides whether the row needs an update.
 * getChangePayload turns the differing fields into a list of names, which the three-argument bind
 * applies one by one. Any other payload falls back to the full bind. Both bind paths use the
 * bindLikes, bindReplies, bindLockState and bindListUpdate helpers, and clicks go to two listener
 * classes built with this item and an integer code.
 */
package moe.galraria.aluminium.featuresexp.posts.ui.detail

import android.text.Spanned
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.noties.markwon.Markwon
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.ForumUser
import moe.galraria.aluminium.databinding.ItemPostBodyBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import app.posts.detail.PostBodyClickListener as PostBodyActionListener
import moe.galraria.aluminium.featuresexp.posts.ui.list.adapter.bindUserHeader
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

/**
 * All fields are read-only, so a changed post arrives as a new instance that Groupie compares with
 * the old one.
 */
class PostBodyItem2(
    val postId: Int,
    val text: String?,
    val spannedText: Spanned?,
    val isPrivate: Boolean,
    val listUpdate: ListUpdate?,
    val author: ForumUser?,
    val createdAtRelative: String?,
    val createdAtDetailed: String,
    val isLiked: Boolean,
    val likeCount: Int,
    val replyCount: Int,
    val isLocked: Boolean,
    val isSubscribed: Boolean,
    val markwon: Markwon,
    @JvmField val listener: PostDetailActivity.PostBodyListener,
) : BindableItem<ItemPostBodyBinding>() {

    /**
     * Returns the names of the changed fields as the change payload, or null for other item types.
     * The payload bind matches these exact strings, so a name renamed here must also be renamed there.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is PostBodyItem2) return null
        return buildList<String> {
            // The raw text, not spannedText, decides whether the body is redrawn.
            if (text != newItem.text) add("text")
            if (isPrivate != newItem.isPrivate) add("isPrivate")
            if (listUpdate != newItem.listUpdate) add("listUpdate")
            if (author != newItem.author) add("author")
            if (createdAtDetailed != newItem.createdAtDetailed) add("createdAtDetailed")
            if (createdAtRelative != newItem.createdAtRelative) add("createdAtRelative")
            if (isLiked != newItem.isLiked) add("isLiked")
            if (likeCount != newItem.likeCount) add("likeCount")
            if (replyCount != newItem.replyCount) add("replyCount")
            if (isLocked != newItem.isLocked) add("isLocked")
            if (isSubscribed != newItem.isSubscribed) add("isSubscribed")
        }
    }

    override fun getLayout(): Int = R.layout.item_post_body

    /**
     * Content equality over the post fields. spannedText, markwon and listener take no part, so
     * items with equal text count as equal bodies.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is PostBodyItem2) {
            return text == other.text && isPrivate == other.isPrivate &&
                    listUpdate == other.listUpdate && author == other.author &&
                    createdAtDetailed == other.createdAtDetailed &&
                    isLiked == other.isLiked && likeCount == other.likeCount &&
                    replyCount == other.replyCount &&
                    isLocked == other.isLocked && isSubscribed == other.isSubscribed
        }
        return false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // For any other item type the cast yields null, which never equals an Int, so the result
        // is false.
        return (other as? PostBodyItem2)?.postId == postId
    }

    override fun bind(viewBinding: ItemPostBodyBinding, position: Int) {
        val binding = viewBinding
        val textBody = binding.textBody

        val button = binding.buttonSubscribe
        val userHeader = binding.layoutUser

        // A reused view may still carry the listener set by bindListUpdate. It is cleared here and
        // set again only when listUpdate is present.
        textBody.setOnClickListener(null)
        // Without spannedText the view keeps whatever text it showed before.
        spannedText?.let { markwon.setParsedMarkdown(textBody, it) }

        binding.privateIndicator.isVisible = isPrivate
        // Runs after the markdown, so with a list update textBody ends up showing mediaTitle
        // instead of the parsed body.
        bindListUpdate(binding)
        userHeader.bindUserHeader(author)

        bindLikes(binding)
        button.isChecked = isSubscribed
        bindReplies(binding)
        bindLockState(binding)

        userHeader.timeText.text = createdAtRelative
        binding.threadDate.text = createdAtDetailed

        // Order matters: setTextIsSelectable installs its own movement method, so the link
        // movement method has to be set afterwards to stay in effect.
        textBody.setTextIsSelectable(true)
        textBody.movementMethod = BetterLinkMovementMethod.getInstance()

        // The second argument selects the action inside the listener. PostBodyActionListener and
        // PostBodyClickListener are different classes that both use codes 0 and 1, so a code only
        // has meaning together with its class.
        userHeader.clickableUser.setOnClickListener(PostBodyActionListener(this, 1))
        binding.coverImage.setOnClickListener(PostBodyActionListener(this, 0))

        binding.threadLikes.setOnClickListener(PostBodyActionListener(this, 3))

        binding.buttonLike.setOnClickListener(PostBodyClickListener(this, 0))
        button.setOnClickListener(PostBodyClickListener(this, 1))
        binding.buttonReply.setOnClickListener(PostBodyActionListener(this, 4))
        binding.buttonShare.setOnClickListener(PostBodyActionListener(this, 5))
    }

    /**
     * Partial bind that applies only the fields named in the first payload. Without a list payload
     * it falls back to a full bind.
     */
    override fun bind(viewBinding: ItemPostBodyBinding, position: Int, payloads: MutableList<Any>) {
        val binding = viewBinding
        val textBody = binding.textBody
        val userHeader = binding.layoutUser

        // Partial rebind: the first payload holds the names of the changed fields
        (payloads.firstOrNull() as? List<*>)?.let { payloadsList ->
            if (payloads.isNotEmpty()) {
                // Each name comes from getChangePayload(). Names without a branch are ignored.
                payloadsList.forEach {
                    when (it) {
                        "text" -> {
                            // Same order as the full bind: drop the old click listener, then
                            // redraw the markdown.
                            textBody.setOnClickListener(null)
                            spannedText?.let { markwon.setParsedMarkdown(textBody, it) }
                        }
                        "isPrivate" -> {
                            binding.privateIndicator.isVisible = isPrivate
                        }
                        "listUpdate" -> {
                            bindListUpdate(binding)
                        }
                        "author" -> {
                            userHeader.bindUserHeader(author)
                        }
                        "createdAtDetailed" -> {
                            binding.threadDate.text = createdAtDetailed
                        }
                        "createdAtRelative" -> {
                            userHeader.timeText.text = createdAtRelative
                        }
                        "isLiked", "likeCount" -> {
                            // Both names share one helper, so when both changed, bindLikes simply
                            // runs twice.
                            bindLikes(binding)
                        }
                        "replyCount" -> {
                            bindReplies(binding)
                        }
                        "isLocked" -> {
                            bindLockState(binding)
                        }
                        "isSubscribed" -> {
                            binding.buttonSubscribe.isChecked = isSubscribed
                        }

                    }
                }
                // Skips the full bind. An empty name list also ends here without changing any
                // view.
                return
            }
        }
        // There is no list payload, for example on a plain bind, so everything is drawn.
        bind(viewBinding, position)
    }

    override fun initializeViewBinding(view: View): ItemPostBodyBinding {
        return ItemPostBodyBinding.bind(view)
    }

    /**
     * Shows the like label only for a positive count. The plural form is picked by the raw
     * likeCount, while the shown number is its compact form.
     */
    fun bindLikes(binding: ItemPostBodyBinding) {
        val threadLikes = binding.threadLikes
        threadLikes.isVisible = likeCount > 0
        threadLikes.text = binding.root.context.resources.getQuantityString(R.plurals.Forum_Thread_label_LikeCount, likeCount, formatCompactNumber(likeCount))
        binding.buttonLike.isChecked = isLiked
    }

    fun bindListUpdate(binding: ItemPostBodyBinding) {
        val coverImage = binding.coverImage
        val title = binding.textBody
        val status = binding.textStatus

        // Visibility is set before the null check, so a reused view hides cover and status when
        // this post has no list update.
        coverImage.isVisible = listUpdate != null
        status.isVisible = listUpdate != null

        listUpdate?.let { update ->
            title.setOnClickListener(PostBodyActionListener(this, 2))
            status.text = update.status
            coverImage.loadCoverImage(update.coverImage) { }
            title.text = update.mediaTitle
        }
    }

    fun bindLockState(binding: ItemPostBodyBinding) {
        val threadLocked = binding.threadLocked
        threadLocked.isVisible = isLocked

        // Only the locked case touches the reply icon, tinting it OnSurface at 38% alpha. The
        // unlocked case leaves the tint as it is.
        if (isLocked) {
            val button = binding.buttonReply
            button.iconTint = with(Helper) { resolveColor(binding.root.context, TonalColor.OnSurface).withAlpha(0.38f) }
                .colorStateList()
        }
    }

    fun bindReplies(binding: ItemPostBodyBinding) {
        val threadReplies = binding.threadReplies
        // Hidden when replyCount is zero or less, with the plural chosen by the raw count as in
        // bindLikes.
        threadReplies.isVisible = replyCount > 0
        threadReplies.text = binding.root.context.resources.getQuantityString(R.plurals.Forum_Thread_label_ReplyCount, replyCount, formatCompactNumber(replyCount))
    }

}
