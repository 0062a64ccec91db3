/*
 * Derives a color scheme for a media page from one color taken from a cover bitmap, and caches it
 * per key. The companion's from sets large text to white or black by a contrast threshold, sets
 * small text by comparing 54%-alpha white and black, and builds a top-to-bottom gradient of that
 * color at several alphas.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import moe.galraria.aluminium.extensions.Helper.withAlpha
import moe.galraria.aluminium.featuresexp.mediadetails.colors.ColorDefs.Gradient
import moe.galraria.aluminium.featuresexp.mediadetails.colors.ColorDefs.colorsFromBitmap

data class MediaColors(
    @ColorInt val textColor: Int,
    @ColorInt val smallTextColor: Int,
    val smallTextIsDark: Boolean,
    val gradientDrawable: Drawable,
    @ColorInt val colorScore: Int,
) {

    companion object {
        /**
         * Soft references let the runtime drop cached schemes under memory pressure, so get()
         * returns null and from computes the scheme again. Two concurrent calls for one key can
         * both compute, and the later put wins.
         */
        private val colorCache = ConcurrentHashMap<String, SoftReference<MediaColors>>()

        suspend fun from(key: String, bitmap: Bitmap): MediaColors {
            val cacheOpt = colorCache[key]?.get()
            if (cacheOpt != null) return cacheOpt

            val fromBitmap = colorsFromBitmap(bitmap)

            @ColorInt val textColor =
                when (ColorUtils.calculateContrast(Color.WHITE, fromBitmap) > 3.0) {
                    true -> Color.WHITE
                    else -> Color.BLACK
                }

            @ColorInt val checkColor = fromBitmap

            val whiteAlpha = ColorUtils.calculateContrast(Color.WHITE.withAlpha(0.54f), checkColor)
            val blackAlpha = ColorUtils.calculateContrast(Color.BLACK.withAlpha(0.54f), checkColor)

            @ColorInt val smallTextColor = when (whiteAlpha > blackAlpha) {
                true -> Color.WHITE
                else -> Color.BLACK
            }

            // Ties count as dark, which matches smallTextColor, since it also falls to black when
            // the two contrasts are equal.
            val smallTextIsDark = blackAlpha >= whiteAlpha

            val gradientDrawable = GradientDrawable().apply {
                colors = Gradient.toneStops
                    .map { checkColor.withAlpha(it) }
                    .toIntArray()
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            }

            return MediaColors(
                textColor,
                smallTextColor,
                smallTextIsDark,
                gradientDrawable,
                checkColor,
            ).also { colorCache[key] = SoftReference(it) }
        }

    }

}
