/*
 * Renders one forum comment as a Groupie row inside a Section. It draws the reply-tree connector
 * lines, the card corners, the author line, the markdown body and the like and reply buttons.
 * Rounding, padding and the divider depend on this item's position in the group and on the level
 * of the item after it, read through group on every bind. Taps and long presses go to the nullable
 * handler lambdas passed in the constructor. Like state lives in likeResult: sendLike replaces it
 * and requests a partial rebind with the "Like" payload, which redraws only the like button.
 */
package moe.galraria.aluminium.features.forum.ui.thread.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.clicks.LongClickDispatcher
import app.ui.lambdas.DispatchLambda
import app.forum.thread.ForumThreadResponseHandler
import app.forum.thread.MiscUiLambda
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.text.spans.buildUsernameWithFlair
import moe.galraria.aluminium.core.data.api.LikeResult
import moe.galraria.aluminium.databinding.ItemForumRepluBinding
import moe.galraria.aluminium.databinding.ItemForumReplyConnectorBinding
import moe.galraria.aluminium.dev.colorStateList
import moe.galraria.aluminium.dev.getRelativeTimeString
import moe.galraria.aluminium.dev.setHidden
import moe.galraria.aluminium.di.Markdown
import moe.galraria.aluminium.di.setMarkdown
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.features.forum.ui.thread.CommentOptionsHandler
import moe.galraria.aluminium.features.forum.ui.thread.LikeCommentHandler
import moe.galraria.aluminium.features.forum.ui.thread.ThreadCommentUiModel
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class ThreadCommentItem(
        val group: Section,
        val model: ThreadCommentUiModel,
        val isOriginalPoster: Boolean,
        val markdown: Markdown,
        val likeCommentHandler: LikeCommentHandler?,
        val dispatchLambda: DispatchLambda?,
        val captureDispatchLambda: ((ThreadCommentItem) -> Unit)?,
        val forumThreadResponseHandler: ForumThreadResponseHandler?,
        miscUiLambda: MiscUiLambda?,
        val commentOptionsHandler: CommentOptionsHandler?
) : BindableItem<ItemForumRepluBinding>() {
    /**
     * The stable id comes from the comment id, which matches the identity check in isSameAs.
     */
    override fun getId(): Long = model.comment.id.toLong()
    override fun getLayout(): Int = R.layout.item_forum_replu

    override fun getSwipeDirs(): Int = 12

    /**
     * Starts from the comment's own count and liked flag, but sendLike can replace it later, so it
     * may differ from model.comment after a toggle.
     */
    var likeResult = model.comment.run { LikeResult(likeCount, isLiked) }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content is compared through the model's ==, so a change in collapsed state or connectors
        // counts as changed content and causes a full rebind.
        return if (other is ThreadCommentItem) {
            other.model == model
        } else false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ThreadCommentItem && other.model.comment.id == model.comment.id
    }

    override fun bind(binding: ItemForumRepluBinding, position: Int) {
        val card = binding.card
        val rootView = binding.root
        val context = rootView.context

        // Corners depend on position: a lone item rounds all four corners by 8dp, the first item
        // rounds only the top, and the last rounds only the bottom. Any item in between is square,
        // so with 3 items the one at position 1 gets square corners.
        val currPos = group.getPosition(this)
        val totalSize = group.itemCount
        val last = totalSize - 1
        card.shapeAppearanceModel = when {
            last == 0 -> cornerModel(topRadius = Helper.dpToPx(8), bottomRadius = Helper.dpToPx(8))
            currPos == 0 -> cornerModel(topRadius = Helper.dpToPx(8))
            currPos == last -> cornerModel(bottomRadius = Helper.dpToPx(8))
            else -> cornerModel(topRadius = Helper.dpToPx(0), bottomRadius = Helper.dpToPx(0))
        }

        val connectors = model.connectors
        val paddingConnectors = connectors.paddingConnectors
        val collapsed = model.collapsed
        val comment = model.comment
        // Connector views are only ever added, never removed. For example, 3 flags and 1 existing
        // child inflates 2 more, and surplus children from a recycled view are set to GONE below.
        val missing = (paddingConnectors.size - binding.connectorLinear.childCount)
        if (missing > 0) {
            repeat (missing) {
                val s = ItemForumReplyConnectorBinding.inflate(LayoutInflater.from(binding.root.context))
                binding.connectorLinear.addView(s.root)
            }
        }
        binding.connectorLinear.run {
            repeat (this.childCount) {
                // A true flag shows the connector, and false keeps its width with INVISIBLE so
                // deeper lines stay aligned. An index past the list gives null and collapses the
                // view with GONE, which makes this reset necessary on every recycled bind.
                val v = paddingConnectors.getOrNull(it)
                when {
                    v == true -> {
                        this[it].visibility = View.VISIBLE
                    }
                    v == false -> {
                        this[it].visibility = View.INVISIBLE
                    }
                    else -> {
                        this[it].visibility = View.GONE
                    }
                }
            }
            requestLayout()
        }
        binding.stemHolder.isVisible = connectors.stemOut

        // INVISIBLE rather than GONE keeps the line's height in the layout even when nothing is
        // drawn above.
        binding.lineReplyAbove.visibility = if (connectors.above) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.lineReplyBelow.isVisible = connectors.below

        // A collapsed comment has its stem shifted down by 4dp.
        binding.stemOut.translationY = if (collapsed) Helper.dpToPx(4).toFloat() else 0f

        val text = comment.body

        val user = comment.user
        Log.d("TAG", "comment $text")

        val isLast = group.getPosition(this) == group.itemCount - 1
        Log.d("TAG", "isLast $isLast | pos ${group.getPosition(this)} | count ${group.itemCount}")
        // The comment ends its thread if it is last in the group or the next item is a level-0
        // comment. A next item that is not a ThreadCommentItem yields null, which is not 0.
        // levelOfNext is only logged.
        val isLastInThread = isLast || (group.getItem(group.getPosition(this) + 1) as? ThreadCommentItem)?.model?.level == 0
        val levelOfNext = if (isLast) null else  (group.getItem(group.getPosition(this) + 1) as? ThreadCommentItem)?.model?.level
        Log.d("TAG", "pad $isLastInThread | levelOfNext $levelOfNext")

        binding.apply {
            // Extra 4dp bottom padding applies only to the last expanded comment of a thread.
            val p = if (isLastInThread && !collapsed) Helper.dpToPx(4).toInt() else 0
            bodyLinear.setPadding(bodyLinear.paddingLeft, bodyLinear.paddingTop, bodyLinear.paddingRight, p)
        }

        val topLevelComment = model.level == 0
        // Top-level comments get a divider unless they are the first item in the group.
        binding.divider.visibility = if (topLevelComment && group.getPosition(this) != 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.apply {
            lineReplyAbove.layoutParams.apply {
                // Top-level or collapsed comments get an 8dp line above and 4dp top padding, while
                // nested expanded ones get a 4dp line and no top padding.
                height = if (topLevelComment || collapsed) Helper.dpToPx(8).toInt() else Helper.dpToPx(4).toInt()
            }
            lineReplyAbove.requestLayout()
            val p = if (topLevelComment || collapsed) Helper.dpToPx(4).toInt() else 0
            bodyLinear.setPadding(bodyLinear.paddingLeft, p, bodyLinear.paddingRight, bodyLinear.paddingBottom)
        }
        
        val imageUrl = user?.avatar?.medium
        binding.avi.load(imageUrl)

        val userName = user?.name ?: "Unknown"
        // The current time is divided by 1000 to give seconds, so createdAt is compared in
        // seconds.
        val timestamp = getRelativeTimeString(context, System.currentTimeMillis()/1000, comment.createdAt)

        val roles = user?.moderatorRoles ?: setOf()
        val donatorTier = user?.donatorTier ?: 0
        val donatorBadge = user?.donatorBadge
        binding.username.text = buildUsernameWithFlair(
                context, false, userName, isOriginalPoster, roles, donatorTier, donatorBadge, timestamp
        )

        // Rebuilds the name line once the text has been laid out
        binding.username.post {
            // lineCount is only meaningful after layout, so this rebuild swaps the false used
            // above for whether the name line wrapped past one line.
            binding.username.text = buildUsernameWithFlair(
                    context, binding.username.lineCount > 1, userName, isOriginalPoster, roles, donatorTier, donatorBadge, timestamp
            )
        }

        markdown.setMarkdown(binding.text, text)

        val childCount = model.childCount

        // Collapsing hides the body and buttons and shows the expand view. The line below is faded
        // through alpha, so it keeps its space.
        binding.text.isGone = collapsed
        binding.rowButtons.isGone = collapsed
        binding.lineReplyBelow.alpha = if (collapsed) 0f else 1f
        binding.expandView.isGone = !collapsed
        binding.childCount.text = childCount.toString()
        // The child-count badge appears only when the comment has at least one child.
        binding.childCountBadge.isVisible = childCount > 0

        updateLikeButton(binding)
        binding.buttonLike.setOnClickListener { likeCommentHandler?.invoke(this) }

        // Locked comments hide the reply button.
        binding.buttonReply.setHidden(comment.isLocked)
        binding.buttonReply.setOnClickListener { captureDispatchLambda?.invoke(this) }

        // A tap expands a collapsed comment and collapses an expanded one.
        binding.root.setOnClickListener {
            // model.collapsed is read at tap time. A collapsed comment sends its id to
            // forumThreadResponseHandler, and an expanded one sends its id and the bind-time
            // position to dispatchLambda.
            if (model.collapsed) forumThreadResponseHandler?.invoke(comment.id)
            else dispatchLambda?.invoke(comment.id, position)
        }
        // A long press opens the comment's options.
        binding.root.setOnLongClickListener(LongClickDispatcher(2, this))

        binding.text.movementMethod = UnconsumerTextView.LocalLinkMovementMethod.getInstance()
    }

    /**
     * Only a "Like" payload takes the partial path. An empty list or any other payload falls
     * through to a full bind.
     */
    override fun bind(binding: ItemForumRepluBinding, position: Int, payloads: List<Any>) {
        if (payloads.contains("Like")) {
            updateLikeButton(binding)
        } else {
            bind(binding, position)
        }
    }

    override fun initializeViewBinding(view: View) = ItemForumRepluBinding.bind(view)

    /**
     * Takes the result of a like toggle and redraws only the like button.
     */
    fun sendLike(result: LikeResult) {
        // The new result is stored before notifyChanged, so the partial rebind reads it.
        likeResult = result
        notifyChanged("Like")
    }

    /**
     * A liked comment gets the filled icon in pink at full opacity, and an unliked one gets the
     * outline icon in the neutral color at 0.54 alpha. The label reads "Like" at a count of 0 and
     * otherwise shows the number, so a count of 3 shows "3".
     */
    fun updateLikeButton(binding: ItemForumRepluBinding) {
        val rootView = binding.root
        val likeButton = binding.buttonLike
        val context = rootView.context

        if (likeResult.isLiked) {
            likeButton.setIconResource(R.drawable.ic_favorite_fill_24)
            likeButton.iconTint = context
                    .resolveColor(R.attr.colorPink)
                    .colorStateList
            likeButton.setTextColor(context.resolveColor(R.attr.colorPink).colorStateList)
            likeButton.alpha = 1f
        } else {
            likeButton.setIconResource(R.drawable.ic_favorite_24)
            likeButton.iconTint = context
                    .resolveColor(TonalColor.neutral)
                    .colorStateList
            likeButton.setTextColor(context.resolveColor(TonalColor.neutral).colorStateList)
            likeButton.alpha = 0.54f
        }

        likeButton.text = if (likeResult.likeCount == 0) "Like" else "${likeResult.likeCount}"
    }

    companion object {
        const val ZERO = 0
        
        /**
         * Both top corners take topRadius and both bottom corners take bottomRadius, each with
         * corner family ZERO. The 0f defaults leave corners square.
         */
        fun cornerModel(
                topRadius: Float = 0f,
                bottomRadius: Float = 0f
        ): ShapeAppearanceModel {
            return ShapeAppearanceModel().toBuilder().apply {
                setTopLeftCorner(ZERO, topRadius)

                setTopRightCorner(ZERO, topRadius)

                setBottomRightCorner(ZERO, bottomRadius)

                setBottomLeftCorner(ZERO, bottomRadius)
            }.build()
        }
    }
}
