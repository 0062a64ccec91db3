/*
 * Picks one representative ARGB color from a bitmap on the Default dispatcher. It quantizes the
 * pixels into at most 128 colors. A color covering over 30% of the image wins outright; otherwise
 * the top-ranked scored color is used, except for the one fallback value. Also holds an ascending
 * list of tone stops.
 */
package moe.galraria.aluminium.featuresexp.mediadetails.colors

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.material.color.utilities.QuantizerCelebi
import moe.galraria.materialcolor.score.Score

object ColorDefs {
    object Gradient {
        init {
            // Alternative stop sets, built but not kept
            listOf(1.0f, 0.738f, 0.541f, 0.382f, 0.278f, 0.194f, 0.126f, 0.075f, 0.042f, 0.021f, 0.008f, 0.002f, 0.0f)
                .reversed()
            listOf(1.0f, 0.81f, 0.65999997f, 0.53f, 0.435f, 0.35000002f, 0.26999998f, 0.19800001f, 0.139f, 0.089999974f, 0.047999978f, 0.01999998f, 0.0f)
                .reversed()
        }

        /**
         * Sixteen stops, reversed so they run from 0.0 up to 1.0; each pair mirrors around 0.5,
         * e.g. 0.4427 + 0.5573 = 1.
         */
        val toneStops = listOf(
            1.0f, 0.9914f, 0.9645f, 0.9183f, 0.8526f, 0.7682f, 0.6681f, 0.5573f,
            0.4427f, 0.3319f, 0.2318f, 0.1474f, 0.0817f, 0.0355f, 0.0086f, 0.0f,
        ).reversed()
    }

    suspend fun colorsFromBitmap(
        bitmap: Bitmap,
    ) = withContext(Dispatchers.Default) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        val quantized = QuantizerCelebi.quantize(pixels, 128)
        val score = Score.rankColors(quantized)

        val highestCount = quantized.entries.sortedByDescending { it.value }
        // For a 100x100 bitmap (10,000 pixels), a top count of 3,500 gives 0.35, which is above
        // 0.3, so that color is returned and the score is not consulted.
        val highestByPercentage = highestCount.first().value.toFloat() / pixels.size > 0.3

        if (highestByPercentage) {
            return@withContext highestCount.first().key
        }

        // A top ranked color of 0xFF4285F4 falls back to the most common color
        if (score.first() as Int == 0xFF4285F4.toInt()) {
            return@withContext highestCount.first().key
        } else {
            return@withContext score.first() as Int
        }
    }

}
