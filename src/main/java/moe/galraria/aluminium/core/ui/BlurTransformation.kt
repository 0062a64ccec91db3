/*
 * Makes a small, blurred copy of a bitmap for Coil. transform shrinks the input by the sampling
 * factor, then blurs the pixel array in four steps: it runs the row blur, transposes, runs the row
 * blur again over what were the columns, and transposes back. Each helper is given the current
 * width and height, which swap after every transpose.
 */
package moe.galraria.aluminium.core.ui

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs an image so that its content can't be made out, as for explicit covers. The image is
 * shrunk by sampling, box-blurred in both directions, and scaled back up by the image view.
 */
class BlurTransformation(
    private val radius: Int = 8,
    private val sampling: Int = 4,
) : Transformation {
    /**
     * Radius and sampling are part of the key, so images blurred with other settings are cached
     * apart.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Integer division, kept at least 1: a 300 by 450 input with sampling 4 becomes 75 by 112,
        // and a 3 pixel wide input stays 1 wide. The requested size is not used, so the result
        // keeps this sampled size.
        val width = max(1, input.width / sampling)
        val height = max(1, input.height / sampling)
        val small = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        // Two passes of a horizontal blur, each followed by a transpose, blur both directions.
        val once = transpose(boxBlurRows(pixels, width, height), width, height)
        val twice = transpose(boxBlurRows(once, height, width), height, width)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(twice, 0, width, 0, 0, width, height)
        return output
    }

    /** Each pixel becomes the average of the pixels within radius of it on its row. */
    private fun boxBlurRows(source: IntArray, width: Int, height: Int): IntArray {
        val result = IntArray(source.size)
        for (y in 0 until height) {
            val row = y * width
            for (x in 0 until width) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                // Near the edges the window is cut short rather than padded: with radius 8, x = 0
                // averages pixels 0 to 8, so n is 9.
                val from = max(0, x - radius)
                val to = min(width - 1, x + radius)
                for (i in from..to) {
                    val c = source[row + i]
                    a += c ushr 24
                    r += (c shr 16) and 0xFF
                    g += (c shr 8) and 0xFF
                    b += c and 0xFF
                }
                val n = to - from + 1
                result[row + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return result
    }

    /** Rows become columns: a width by height image becomes height by width. */
    private fun transpose(source: IntArray, width: Int, height: Int): IntArray {
        val result = IntArray(source.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                result[x * height + y] = source[y * width + x]
            }
        }
        return result
    }
}
