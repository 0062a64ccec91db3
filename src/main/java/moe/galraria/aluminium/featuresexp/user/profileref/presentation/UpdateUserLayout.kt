/*
 * Sets up the avatar and banner once per activity after the profile's avatar is known. It judges
 * whether the avatar has a transparent background from its four corner pixels, then picks the
 * avatar shape, sizing, load path and banner height from that result. The banner views are
 * resized, then loaded from the banner URL or a plain color. The banner step of bannerRevealState
 * is either marked here or left to BannerLoadListener.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import coil.load
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import moe.galraria.aluminium.app.preferences.keys.DimBanners
import moe.galraria.aluminium.core.data.util.datastore.observeBoolean
import moe.galraria.aluminium.extensions.Helper
import kotlin.time.measureTimedValue

suspend fun UserActivity.updateUserLayout(
    avatarBitmap: Bitmap?,
    bannerUrl: String?,
) {
    // transparencyChecked is set before the first suspension, so a second call made meanwhile also
    // returns.
    if (transparencyChecked) return

    transparencyChecked = true

    val isTransparent = measureTimedValue {
        val topLeft = avatarBitmap?.getPixel(0, 0)
        val bottomLeft = avatarBitmap?.getPixel(0, (avatarBitmap?.height ?: 2) - 1)
        val topRight = avatarBitmap?.getPixel((avatarBitmap?.width ?: 2) - 1, 0)
        val bottomRight = avatarBitmap?.getPixel(
            (avatarBitmap?.width ?: 2) - 1,
            (avatarBitmap?.height ?: 2) - 1
        )

        // A corner counts only if its ARGB value is exactly 0. A null bitmap leaves all corners
        // null, so the result is false.
        val isTransparent = topLeft == 0
                || bottomLeft == 0
                || topRight == 0
                || bottomRight == 0

        isTransparent
    }.let {
        Log.e("ua", "Avatar transparency check took ${it.duration.inWholeMilliseconds}ms")
        it.value
    }

    if (isTransparent) {
        binding.avatar.apply {
            // Transparent avatars get 8 dp top corners and square bottom corners.
            shapeAppearanceModel = with(Helper) {
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(0F)
                    .setTopLeftCornerSize(8.dpToPx())
                    .setTopRightCornerSize(8.dpToPx())
                    .build()
            }
        }

        run {
            avatarBitmap?.run {
                val isPortrait = height > width
                val ratio = if (isPortrait) {
                    width.toFloat() / height
                } else {
                    height.toFloat() / width
                }

                // Below 0.95 the short side is scaled down. Example: a 300x400 bitmap gives a
                // ratio of 0.75, and with 100x100 layout params the width becomes 75.
                if (ratio < 0.95F) {
                    val media = maxOf(
                        binding.avatar.layoutParams.width,
                        binding.avatar.layoutParams.height
                    )

                    if (isPortrait) {
                        binding.avatar.layoutParams.width = (media * ratio).toInt()
                    } else {
                        binding.avatar.layoutParams.height = (media * ratio).toInt()
                    }

                    binding.avatar.requestLayout()
                }
            }

            // Reset the scale before showing the avatar.
            binding.avatar.scaleX = 1f
            binding.avatar.scaleY = 1f

            binding.avatar.load(avatarBitmap) {
            }
        }

    } else {
        // Opaque avatars load through AvatarLoadListener, which animates the scale to 1 on
        // success.
        binding.avatar.load(avatarBitmap) {
            target(binding.avatar)
            placeholder(0)
            listener(AvatarLoadListener(activity = this@updateUserLayout))
        }
    }
    val height = if (isTransparent) {
        UserActivity.TRANSPARENT_AVATAR_BANNER_HEIGHT
    } else {
        UserActivity.DEFAULT_BANNER_HEIGHT
    }

    // All three banner views get the same height: the status bar height plus the constant chosen
    // above.
    listOf(binding.bannerBackground, binding.banner, binding.bannerGradient).forEach {
        val statusBarHeight = viewModel.statusBarHeight
        Log.d("ua", "sb height $statusBarHeight")
        it.layoutParams.height = statusBarHeight + height
    }

    listOf(binding.bannerBackground, binding.banner, binding.bannerGradient).forEach {
        it.requestLayout()
    }

    val hasBanner = bannerUrl != null
    // Suspends until the DimBanners setting emits; the value decides whether BannerLoadListener
    // loads the gradient.
    val dimBanners = settings.observeBoolean(DimBanners).first()

    /**
     * Without a banner and with an opaque avatar there is nothing to load, so the banner step is marked done.
     */
    if (!hasBanner) {
        if (!isTransparent) {
            viewModel.bannerRevealState.update {
                it.copy(
                    first = true,
                )
            }
        } else {
            // With a transparent avatar and no banner, only the color drawable is loaded, and the
            // banner flag is not set here.
            binding.bannerBackground.load(viewModel.bannerColorDrawable) {
                target(binding.bannerBackground)
            }
        }
    } else {
        binding.bannerBackground.load(viewModel.bannerColorDrawable) {
            target(binding.bannerBackground)
        }

        // BannerLoadListener sets the banner flag only on success; a failed load leaves it unset.
        binding.banner.load(bannerUrl) {
            target(binding.banner)
            listener(
                BannerLoadListener(
                    activity = this@updateUserLayout,
                    useGradient = dimBanners,
                )
            )
        }
    }

    val bitmap =
        ((binding.avatar.drawable as? BitmapDrawable)?.bitmap)
}
