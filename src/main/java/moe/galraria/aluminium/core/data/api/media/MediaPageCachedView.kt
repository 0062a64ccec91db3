/*
 * Loads the cover's large image as a bitmap, passing image.blur along, and derives MediaColors
 * from it. It returns the colors with the bitmap, or null when there is no large image or no
 * bitmap is made.
 */
package moe.galraria.aluminium.core.data.api.media

import android.content.Context
import android.graphics.Bitmap
import moe.galraria.aluminium.api.media.CoverImage
import moe.galraria.aluminium.featuresexp.mediadetails.colors.MediaColors
import moe.galraria.aluminium.featuresexp.userprofile.makeBitmap

interface MediaPageCachedView {
    companion object {
        suspend fun makeBitmap(context: Context, image: CoverImage): Pair<MediaColors, Bitmap>? {
            val largeImage = image.large
            return if (largeImage != null) {
                makeBitmap(context, largeImage, image.blur)?.let {
                    MediaColors.from(largeImage, it) to it
                }
            } else null
        }
    }
}
