/*
 * Runs the callback and then starts the media page for mediaId, using the target's Context. The
 * target is treated as a MediaPreviewBuilder when kind is 0 and as a ShapeableImageView otherwise.
 * A mismatched target throws on click.
 */
package app.sheet

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import moe.galraria.aluminium.core.presentation.MediaPreviewBuilder
import moe.galraria.aluminium.featuresexp.mediadetails.MediaPage2Activity

class MediaOpenClickListener(
    private val callback: () ->Unit,
    private val mediaId: Int,
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val builder = target as MediaPreviewBuilder
                callback()
                MediaPage2Activity.createIntent(mediaId).start(builder.context)
            }
            else -> {
                val image = target as ShapeableImageView
                callback()
                MediaPage2Activity.createIntent(mediaId).start(image.context)
            }
        }
    }
}
