/*
 * Renders one social notification row that can stand for several notifications at once: a head
 * plus a tail of related ones. bind takes the icon, colour, time, thread title and preview from
 * the head, and builds the context sentence from the head's user name plus a summary of the tail.
 * When the model reports a groupable tail, the show-all button appears and the four extra avatar
 * slots are hidden; otherwise each tail entry from a graphic user fills one slot. isSameAs keys on
 * the head notification id, while hasSameContentAs compares whole models.
 */
package moe.galraria.aluminium.v1.features.notifications.ui

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import app.notifications.ItemCallbacks
import coil.imageLoader
import coil.request.ImageRequest
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.getDrawable
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.notification.NType
import moe.galraria.aluminium.databinding.ItemNotificationIconBinding
import moe.galraria.aluminium.dev.convenience.setTint
import moe.galraria.aluminium.utils.format.formatNarrowTimeUnit
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan
import moe.galraria.aluminium.v1.features.notifications.domain.UiNotification

class NotificationSocialItem(
    val model: UiNotification.Social,
    val onClickListener: View.OnClickListener?,
    val callbacks: ItemCallbacks?,
) : BindableItem<ItemNotificationIconBinding>() {
    /**
     * Exposes the unread flag under the "isUnread" key, so code outside bind can read it from the
     * item's extras.
     */
    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("isUnread" to model.isUnread)
    }

    override fun getLayout(): Int {
        return R.layout.item_notification_icon
    }

    override fun bind(binding: ItemNotificationIconBinding, position: Int) {
        val view = binding.root
        val context = view.context

        val isUnread = model.isUnread
        val tail = model.tail
        val notification = model.head
        val contextText = notification.contextText
        val needsButton = model.hasGroupableTail()
        val icon = notification.icon
        val title = notification.threadTitle
        val content = notification.contentPreview

        // Read rows get 0, which is fully transparent, so a recycled view loses the unread colour
        // from an earlier bind.
        view.setBackgroundColor(if (isUnread) resolveColor(context, R.attr.colorUnreadNotification) else 0)
        binding.leadingIcon.setImageDrawable(context.getDrawable(icon))
        binding.leadingIcon.setTint(binding.leadingIcon.context.getColor(notification.color))

        when {
            // Only the head notification: its own context text.
            tail.isEmpty() -> {
                // The context text splits into a nullable name and the rest of the sentence; a
                // missing name falls back to the unknown-user label.
                val (name, others) = contextText
                binding.context.text =
                    SpannableStringBuilder().apply {
                        val textAppearance = Token.typography.usernameAppearance
                        val style = context.createTextAppearanceSpan(textAppearance)
                        inSpans(style) {
                            append(name ?: context.resources.getString(R.string.Generic_label_UnknownUser))
                            append(" ")
                        }
                        append(others)
                    }.let(::SpannedString)
            }
            // Grouped likes, shown together with the show-all button.
            needsButton -> SpannableStringBuilder().apply {
                // The name is shown only when the head's type is a GraphicUser; any other type
                // gets the unknown-user label.
                val user = notification.notification.type as? NType.GraphicUser
                val textAppearance = Token.typography.usernameAppearance
                val style = context.createTextAppearanceSpan(textAppearance)
                inSpans(style) {
                    append(user?.username ?: context.resources.getString(R.string.Generic_label_UnknownUser))
                    append(" ")
                }
                // The count includes the head, so a tail of 3 reads "liked 4 of your posts".
                append("liked ${tail.size + 1} of your posts")
            }.let(::SpannedString).let { binding.context.text = it }
            else -> tail.first().let { firstItem ->
                SpannableStringBuilder().apply {
                    val user = notification.notification.type as? NType.GraphicUser
                    val textAppearance = Token.typography.usernameAppearance
                    val style = context.createTextAppearanceSpan(textAppearance)
                    inSpans(style) {
                        append(user?.username ?: context.resources.getString(R.string.Generic_label_UnknownUser))
                        append(" ")
                    }

                    // This is the tail preview text
                    when (tail.size + 1) {
                        // The count covers the head plus the tail, so two people means exactly one
                        // tail entry.
                        1 -> { }
                        2 -> {
                            // With one tail entry the text reads "<head name> and <tail name> "
                            // before the rest of the sentence.
                            append("and ")
                            val otherUser = firstItem.type as? NType.GraphicUser
                            val style2 = context.createTextAppearanceSpan(textAppearance)
                            inSpans(style2) {
                                append(otherUser?.username ?:
                                    context.resources.getString(R.string.Generic_label_UnknownUser))
                                append(" ")
                            }
                        }
                        else -> {
                            // With a tail of 3 this reads "and 3 others ", because the head is not
                            // counted among the others.
                            append("and ${tail.size} others ")
                        }
                    }
                    // In both multi-person cases the head's own sentence follows the names.
                    append(contextText.second)
                }.let(::SpannedString).let { binding.context.text = it }
            }
        }

        binding.contentPreview.text = content
        binding.contentPreview.isVisible = content != null
        // Like previews are dimmed to 54% opacity; other rows are set back to full opacity because
        // views are recycled.
        binding.contentPreview.alpha = if (notification.contentIsLike) 0.54f else 1.0f
        binding.buttonShowAll.isVisible = needsButton
        binding.threadTitle.text = title
        binding.threadTitle.isVisible = title != null
        binding.time.text = context.formatNarrowTimeUnit(notification.notification.createdAt)

        binding.avi.apply {
            // The avatar loads asynchronously through Coil into this view; non-user types drop the
            // click listener, so a recycled view does not open a previous profile.
            when (val type = notification.notification.type) {
                is NType.GraphicUser -> {
                    this.context.imageLoader.enqueue(
                        ImageRequest.Builder(this.context).data(type.avatar).target(this).build()
                    )
                    this.setOnClickListener { callbacks?.profile(type.toDomain()) }
                }
                else -> {
                    this.setOnClickListener(null)
                }
            }
        }

        // There are only four extra slots, so tail entries after the fourth get no avatar.
        val avis = listOf(binding.avi2, binding.avi3, binding.avi4, binding.avi5)

        avis.forEachIndexed { i, avi ->
            run onItem@{
                val stubHideAvi = { avi.isVisible = false }
                if (needsButton) {
                    stubHideAvi()
                    return@onItem
                }
                (tail.getOrNull(i)?.type as? NType.GraphicUser)?.run {
                    avi.context.imageLoader.enqueue(ImageRequest.Builder(avi.context)
                        .data(avatar)
                        .target(avi)
                        .build())
                    avi.isVisible = true
                    avi.setOnClickListener { callbacks?.profile(toDomain()) }
                }
                    ?: stubHideAvi()
            }
        }
        view.setOnClickListener(onClickListener)
    }

    /**
     * Identity follows the head notification, so a row whose tail grows is still the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NotificationSocialItem &&
                this.model.head.notification.id == other.model.head.notification.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NotificationSocialItem &&
                this.model == other.model
    }

    override fun initializeViewBinding(view: View) = ItemNotificationIconBinding.bind(view)
}
