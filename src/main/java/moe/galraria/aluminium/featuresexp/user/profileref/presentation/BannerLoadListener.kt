/*
 * Reacts to a successful banner load in four steps: it optionally loads the dim gradient, samples
 * the banner's top strip with Palette to set activity.isDarkTheme, applies the app bar colors, and
 * marks the banner step of bannerRevealState done. The sampled strip is the part of the bitmap
 * that a centered crop into the banner view leaves visible, limited to a 64 dp bar plus the status
 * bar height. Nothing happens on load errors, so the flag stays unset then.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.palette.graphics.Palette
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.dev.convenience.isDarkThemeActive
import moe.galraria.aluminium.extensions.Helper

class BannerLoadListener(
    private val activity: UserActivity,
    private val useGradient: Boolean,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        activity.run {
            /**
             * Loading the gradient overlay when banners are dimmed.
             */
            if (useGradient) {
                val gradientDrawable = viewModel.gradientDrawable

                binding.bannerGradient.load(gradientDrawable)
            }

            /**
             * The dominant swatch of the banner's visible top region decides the bar contrast.
             */
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap

            if (bitmap != null) {
                val imageBanner = binding.banner
                // Strip height is 64 dp converted to pixels plus the status bar height from the
                // view model.
                val realSbHeight = with(Helper) { 64.dpToPx() }.toInt() + viewModel.statusBarHeight
                Log.d("TAG", "bitmap w ${bitmap.width} h ${bitmap.height}")

                Log.d(
                    "TAG",
                    "view w ${imageBanner.measuredWidth} h ${imageBanner.measuredHeight}"
                )

                val paletteAndBitmap = Palette.Builder(bitmap).apply {
                    maximumColorCount(3)
                    // Removes Palette's default filters, so very light or very dark colors can
                    // also become the dominant swatch.
                    clearFilters()

                    val viewWidth = imageBanner.measuredWidth.toFloat()
                    val viewHeight = imageBanner.measuredHeight.toFloat()

                    val ratioWidth = bitmap.width / viewWidth
                    val ratioHeight = bitmap.height / viewHeight

                    Log.d("TAG", "ratio w $ratioWidth h $ratioHeight")

                    // Computes the visible bitmap size under a centered crop. Example: a 2000x500
                    // bitmap in a 1000x500 view gives ratios 2 and 1, so the width becomes 1000
                    // and the height stays 500.
                    val adjImageWidth =
                        if (ratioHeight < ratioWidth) viewWidth * ratioHeight else bitmap.width.toFloat()
                    val adjImageHeight =
                        if (ratioWidth < ratioHeight) viewHeight * ratioWidth else bitmap.height.toFloat()

                    Log.d(
                        "TAG",
                        "adjusted bmap w $adjImageWidth h $adjImageHeight"
                    )

                    // In the same example, spaceTop is 0 and spaceLeft is 500, the bitmap pixels
                    // cropped off each side.
                    val spaceTop = (bitmap.height - adjImageHeight) / 2
                    val spaceLeft = (bitmap.width - adjImageWidth) / 2

                    Log.d("TAG", "space top $spaceTop left $spaceLeft")

                    // The region runs from the crop offsets to the bitmap's right edge and
                    // realSbHeight pixels down.
                    setRegion(spaceLeft.toInt(), spaceTop.toInt(), bitmap.width, spaceTop.toInt() + realSbHeight)
                }

                // A luminance of 0.5 or more sets isDarkTheme to true; with no swatches it falls
                // back to the inverse of isDarkThemeActive().
                activity.isDarkTheme = paletteAndBitmap.generate().swatches
                    .maxByOrNull { it.population }
                    ?.let { !(ColorUtils.calculateLuminance(it.rgb) < 0.5) }
                    ?: !isDarkThemeActive()
            } else {
                // Non-bitmap drawables skip sampling and use the same fallback.
                activity.isDarkTheme = !isDarkThemeActive()
            }

            activity.appBarListener.applyThemeColors()

            // The banner is in place, so the reveal may show it.
            viewModel.bannerRevealState.update { it.copy(first = true) }
        }
    }
}
