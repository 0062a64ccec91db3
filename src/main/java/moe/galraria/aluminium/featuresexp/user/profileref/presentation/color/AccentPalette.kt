/*
 * Holds one accent color scheme for a profile screen: the Material TonalPalette it comes from,
 * plus fourteen Int values, each named for a UI role such as primary, container, button, flair or
 * image dimming.
 */
package moe.galraria.aluminium.featuresexp.user.profileref.presentation.color

import com.google.android.material.color.utilities.TonalPalette

data class AccentPalette(
    val palette: TonalPalette,
    val primary: Int,
    val onPrimary: Int,
    val container: Int,
    val onContainer: Int,
    val onContainerVariant: Int,
    val buttonVariant: Int,
    val solidInverse: Int,
    val button: Int,
    val onButton: Int,
    val imageDim: Int,
    val bannerPlaceholder: Int,
    val flair: Int,
    val onFlair: Int,
    val flairVariant: Int,
) {
    companion object {
        /**
         * A plain holder of eleven Int tone values, nested in the companion object and built
         * independently of any AccentPalette.
         */
        class ToneTokens(
            val tone1: Int,
            val tone2: Int,
            val tone3: Int,
            val tone4: Int,
            val tone5: Int,
            val tone6: Int,
            val tone7: Int,
            val tone8: Int,
            val tone9: Int,
            val tone10: Int,
            val tone11: Int,
        )
    }
}
