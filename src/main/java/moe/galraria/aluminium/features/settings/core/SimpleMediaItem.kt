/*
 * Adapts a media entry for a Groupie list. The adapter matches rows with isSameAs by itemId and
 * uses hasSameContentAs to decide whether a matched row needs rebinding. bind then fills the
 * shared media-row layout with the cover, texts and click handlers, and hides its score views.
 */
package moe.galraria.aluminium.features.settings.core

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.dev.loadImage

class SimpleMediaItem(
    val itemId: Int,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val circularImage: Boolean,

    val onLongClick: ((ItemMediaListBinding, View) -> Unit)?,
    val onAction: (() -> Unit)?,
) : BindableItem<ItemMediaListBinding>() {
    override fun getLayout(): Int = R.layout.item_media_list

    /**
     * Every displayed field is compared, so a new subtitle under the same itemId triggers a
     * rebind; the callbacks are not compared.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is SimpleMediaItem &&
            other.itemId == this.itemId &&
            other.title == this.title &&
            other.subtitle == this.subtitle &&
            other.imageUrl == this.imageUrl &&
            other.circularImage == this.circularImage

    override fun isSameAs(other: Item<*>): Boolean = other is SimpleMediaItem &&
            other.itemId == this.itemId

    override fun bind(viewBinding: ItemMediaListBinding, position: Int) {
        viewBinding.coverImage.loadImage(imageUrl, circularImage) {}
        viewBinding.titleText.text = title
        viewBinding.subtitleText.text = subtitle
        viewBinding.rootView.setOnClickListener { onAction?.invoke() }
        listOf(viewBinding.scoreSmiley, viewBinding.scoreText).forEach {
            it.visibility = View.GONE
        }

        // Passing null when no callback exists clears a long-click listener left by an earlier
        // item on this recycled view. Returning true consumes the event, so no click follows.
        viewBinding.rootView.setOnLongClickListener(onLongClick?.let { callback ->
            View.OnLongClickListener { view ->
                callback(viewBinding, view)
                true
            }
        })
    }

    override fun initializeViewBinding(view: View): ItemMediaListBinding =
        ItemMediaListBinding.bind(view)
}
