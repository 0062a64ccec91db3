/*
 * Turns a fragment's view model into an ImageView callback that asks the view model to load a
 * cover asynchronously.
 */
package moe.galraria.aluminium.v1.features.preview

import android.widget.ImageView

class CoverImageLoader(private val fragment: MediaPreview2Fragment) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        // Load the cover image async
        val viewModel = fragment.viewModel
        viewModel.onLoadCoverAsync(imageView)
    }
}
