/*
 * A Groupie grid item that shows one media entry as a cover card. An optional rank badge and
 * list-status icon share one overlay box. Identity uses mediaId only, and content equality is the
 * data-class equals over all constructor fields. Click and long-click behavior is supplied after
 * construction through two mutable properties. The listeners set in bind read these properties
 * when they fire.
 */
package moe.galraria.aluminium.featuresexp.browse.media.ui.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.color.utilities.Hct
import com.google.android.material.shape.ShapeAppearanceModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import convenience.resources.Token
import convenience.resources.resolveColor
import convenience.resources.resolveDrawable
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaListStatusExt
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.databinding.ItemMediaCardBrowseBinding
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.dp
import moe.galraria.aluminium.type.MediaListStatus

data class MediaCardItem(
    val mediaId: Int,
    val title: String,
    val cover: CoverImage,
    val listStatus: MediaListStatus?,
    val rank: Int,
    val metadata: String?,
    val prefs: MediaItemPrefs
) : BindableItem<ItemMediaCardBrowseBinding>() {

    /**
     * These default to no-ops. Being declared in the class body, they are left out of data-class
     * equality. The listener lambdas read them at event time, so reassigning them after bind still
     * takes effect.
     */
    var onClick: () -> Unit = {}
    var bindAction: (android.view.View) -> Unit = {}

    override fun getLayout() = R.layout.item_media_card_browse

    /**
     * Each card always takes one grid cell, whatever the span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun getViewType(): Int = 2

    override fun getExtras(): MutableMap<String, Any> {
        return mutableMapOf("Inset" to true)
    }

    /**
     * Any change to title, cover, status, rank, metadata or prefs rebinds the card. A change to
     * onClick or bindAction alone does not.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = this == other

    override fun isSameAs(other: Item<*>): Boolean {
        return other is MediaCardItem && this.mediaId == other.mediaId
    }

    override fun bind(viewBinding: ItemMediaCardBrowseBinding, position: Int) {
        val overlay = viewBinding.boxOverlay
        val rank = viewBinding.textRank
        val status = viewBinding.iconStatus
        val context = viewBinding.root.context

        viewBinding.mediaTitle.text = title
        viewBinding.coverImage.loadCoverImage(cover) {}

        viewBinding.metadata.apply {
            text = metadata
            // Null, empty or whitespace-only metadata hides the view, so it takes no space.
            if (metadata.isNullOrBlank()) {
                isGone = true
            } else {
                isVisible = true
            }
        }

        // The rank shows only when prefs enable it and it is below 100. For example, rank 99 shows
        // and rank 100 hides. The text is still set while hidden.
        val hasRank = (prefs.showRank) && (this.rank < 100)

        rank.isGone = !hasRank
        rank.text = this.rank.toString()

        // UNKNOWN__ is folded into null, so it hides the icon just like a missing status. As a
        // result, the UNKNOWN__ branch of the color when below is never reached.
        val validListStatus = listStatus?.takeIf { it != MediaListStatus.UNKNOWN__ }

        status.isVisible = validListStatus != null

        if (validListStatus != null) {
            status.setImageDrawable(context.resolveDrawable(
                with(MediaListStatusExt) { validListStatus.getStatusIconSmall() }))

            val color = when (validListStatus) {
                MediaListStatus.COMPLETED -> Color.parseColor("#F5B700")
                MediaListStatus.PLANNING -> context.resolveColor(Token.color.onSurfaceVariant)
                MediaListStatus.CURRENT -> context.resolveColor(Token.color.tertiary)
                MediaListStatus.REPEATING, MediaListStatus.PAUSED -> context.resolveColor(Token.color.primary)
                MediaListStatus.DROPPED -> context.resolveColor(Token.color.error)
                MediaListStatus.UNKNOWN__ -> error("Unknown media list status $validListStatus")
            }

            // Same hue, shifted to a light or dark tone for the icon background
            val hct = Hct.fromInt(color).apply {
                // Tone runs from 0 to 100, so 16 gives a near-black background in dark theme and
                // 92 a near-white one in light theme. Hue and chroma of the status color are kept.
                tone = if (context.isDarkThemeActive()) 16.0 else 92.0
            }

            status.background = ColorDrawable(hct.toInt())
        }

        // The overlay is hidden when neither badge applies, so no empty box is drawn over the
        // cover.
        overlay.isVisible = hasRank || (validListStatus != null)

        overlay.shapeAppearanceModel =
            ShapeAppearanceModel.Builder().apply {
                // The corner radius is 6dp when the rank badge is present and 8dp otherwise.
                setAllCornerSizes(when {
                    hasRank -> 6.dp
                    else -> 8.dp
                })
            }.build()

        viewBinding.coverImage.setOnClickListener {
            onClick()
        }

        viewBinding.coverImage.setOnLongClickListener {
            bindAction(it)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    override fun initializeViewBinding(view: View) = ItemMediaCardBrowseBinding.bind(view)
}
