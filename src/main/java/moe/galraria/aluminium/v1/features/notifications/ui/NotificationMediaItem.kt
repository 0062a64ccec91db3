package moe.galraria.aluminium.v1.features.notifications.ui

import android.graphics.Color
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemNotificationMediaBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.utils.format.formatNarrowTimeUnit
import moe.galraria.aluminium.v1.features.notifications.domain.NotificationMediaUIModel

/**
 * A list row for one media notification. Unread rows get a highlighted background.
 */
class NotificationMediaItem(
    val model: NotificationMediaUIModel,
    val isUnread: Boolean,
    val clickListener: View.OnClickListener?,
    val onDetailsClick: () -> Unit,
) : BindableItem<ItemNotificationMediaBinding>() {
    override fun getLayout(): Int = R.layout.item_notification_media

    override fun bind(binding: ItemNotificationMediaBinding, position: Int) {
        binding.run {
            val context = root.context
            root.apply {
                // Both branches set a color because views are recycled. Otherwise a reused view
                // would keep the previous row's highlight.
                setBackgroundColor(
                    if (isUnread) context.resolveColor(R.attr.colorUnreadNotification)
                    else Color.TRANSPARENT
                )
            }
            coverImage.apply {
                setBackgroundColor(with(Helper) { context.resolveColor(Token.color.onSurface).withAlpha(0.12f) })
                loadCoverImage(model.cover) { }
            }
            mediaTitle.text = model.title
            contentPreview.text = model.context
            textTime.text = context.formatNarrowTimeUnit(model.notification.createdAt)
            // Details is shown only when a reason exists, since its dialog displays that reason.
            buttonDetails.visibility = if (model.reason != null) View.VISIBLE else View.GONE
            root.apply {
                // A null listener also clears any listener left from a previous binding.
                setOnClickListener(clickListener)
            }
            buttonDetails.setOnClickListener { onDetailsClick() }
        }
    }

    override fun getExtras(): Map<String, Any> = mapOf(
        "isUnread" to isUnread,
    )

    /**
     * Two media items count as the same content when their notification models are equal. Other
     * item types fall back to equals.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is NotificationMediaItem)
            return this == other
        return model.notification == other.model.notification
    }

    /**
     * Rows are matched across updates by notification id.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NotificationMediaItem)
            return super.isSameAs(other)
        return model.notification.id == other.model.notification.id
    }

    override fun initializeViewBinding(view: View): ItemNotificationMediaBinding =
        ItemNotificationMediaBinding.bind(view)
}
