/*
 * Shows a media entry as a child row inside an expandable Groupie group. bind fills the cover and
 * title, builds an accent subtitle from format and start year, hides the score and wires click and
 * long click. When group is set, the row gets a surface-container background and a clipped rounded
 * outline. Its corners depend on its position among the group's children, so the children together
 * read as one rounded block. The group must be assigned before binding for this styling to apply,
 * and getExtras tags the row with DividerDeco.SKIP_TAG.
 */
package moe.galraria.aluminium.featuresexp.page_person.adapter

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.recyclerview.widget.ItemTouchHelper
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.api.ext.MediaFormatExt.getFormatName
import moe.galraria.aluminium.api.ext.MediaStatusExt.getStatusName
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.dev.loadCoverImage
import moe.galraria.aluminium.extensions.Helper.dp
import moe.galraria.aluminium.features.settings.core.deco.DividerDeco
import moe.galraria.aluminium.features.settings.core.deco.RoundMode
import moe.galraria.aluminium.features.settings.core.deco.RoundOutlineProvider
import moe.galraria.aluminium.type.MediaStatus
import moe.galraria.convenience.TonalColor
import moe.galraria.convenience.resolveColor

class NestedMediaItem(
    val mediaView: MediaView,
    val onClickHandler: () -> Unit,
    val onLongClickHandler: (MediaView, View) -> Unit
) : BindableItem<ItemMediaListBinding>() {
    /**
     * While null, bind leaves the background and outline unchanged, so the row is drawn as a plain
     * list item.
     */
    var group: ExpandableGroup? = null

    override fun getExtras(): Map<String, Any> {
        return mapOf(DividerDeco.SKIP_TAG to Unit)
    }

    override fun getLayout() = R.layout.item_media_list

    /**
     * Swiping is allowed toward the start edge only, which is left in left-to-right layouts.
     */
    override fun getSwipeDirs(): Int = ItemTouchHelper.START

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is NestedMediaItem) {
            return this.mediaView == other.mediaView
        }
        // An item of any other type never counts as having the same content.
        return false
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other is NestedMediaItem) {
            // Identity is the media id, so changed details for the same media update this row
            // instead of replacing it.
            return this.mediaView.id == other.mediaView.id
        }
        return false
    }

    override fun bind(viewBinding: ItemMediaListBinding, position: Int) {
        val ctx = viewBinding.root.context
        val media = mediaView

        viewBinding.coverImage.loadCoverImage(media.coverImage) { crossfade(true) }
        viewBinding.titleText.text = media.title.userPreferred

        // Example: format F and start year 2019 give "F · 2019". With neither known, the joined
        // string is blank and the not-yet-released status name is shown instead.
        viewBinding.subtitleText.text = SpannedString(SpannableStringBuilder().apply {
            inSpans(ForegroundColorSpan(ctx.resolveColor(TonalColor.accent))) {
                append(
                    listOf(
                        media.format?.getFormatName(ctx.resources),
                        media.startDate?.year?.toString()
                    )
                        .filterNotNull()
                        .joinToString(" \u00b7 ")
                        .ifBlank {
                            MediaStatus.NOT_YET_RELEASED.getStatusName(ctx.resources)
                        }
                )
            }
        })

        // This row never shows a score, so the view is hidden on every bind.
        viewBinding.scoreText.isGone = true

        viewBinding.root.apply {
            setOnClickListener { onClickHandler() }
            setOnLongClickListener {
                onLongClickHandler(mediaView, viewBinding.root)
                true
            }

            group?.let { grp ->
                setBackgroundColor(ctx.resolveColor(R.attr.colorSurfaceContainer))
                // Position 0 is the group header, so children start at 1
                val pos = grp.getPosition(this@NestedMediaItem)
                // Position 1 is tested first so that a lone child gets All rather than Bottom.
                // Example: with itemCount 4 (header plus three children) positions 1, 2 and 3 get
                // Top, None and Bottom; with itemCount 2 position 1 gets All.
                val roundMode = when {
                    pos == 1 -> {
                        if (grp.itemCount == 2) RoundMode.All else RoundMode.Top
                    }
                    pos == grp.itemCount - 1 -> RoundMode.Bottom
                    else -> RoundMode.None
                }

                outlineProvider = RoundOutlineProvider().apply {
                    radius = 20.dp
                    this.roundMode = roundMode
                }
                // Without clipping, the background and cover would draw past the rounded outline's
                // corners.
                clipToOutline = true
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemMediaListBinding.bind(view)
}
