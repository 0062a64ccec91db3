/*
 * A Groupie row that shows a MediaView in the item_media_list layout. On each bind it loads the
 * cover, sets the title and a subtitle computed by subtitleProvider, sends row taps to onItemClick
 * and hides the score views.
 */
package moe.galraria.aluminium.features.settings.core

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import moe.galraria.aluminium.R
import moe.galraria.aluminium.core.data.api.media.MediaView
import moe.galraria.aluminium.databinding.ItemMediaListBinding
import moe.galraria.aluminium.dev.loadCoverImage

class MediaItem(
        val model: MediaView,
        val subtitleProvider: (MediaView) -> CharSequence?,
        val onItemClick: () -> Unit
) : BindableItem<ItemMediaListBinding>() {

    override fun bind(binding: ItemMediaListBinding, position: Int) {
        binding.coverImage.loadCoverImage(model.coverImage, cb = {})

        binding.titleText.text = model.title.text
        // The provider is called on every bind, and a null result leaves the subtitle empty.
        binding.subtitleText.text = subtitleProvider(model)
        binding.root.setOnClickListener { onItemClick() }

        val goneViews = listOf<View>(
                binding.scoreSmiley,
                binding.scoreText
        )
        // The score views are hidden on every bind, because this row never shows a score.
        goneViews.forEach { it.visibility = View.GONE }
    }

    override fun getLayout(): Int = R.layout.item_media_list
    override fun initializeViewBinding(view: View) = ItemMediaListBinding.bind(view)
}
