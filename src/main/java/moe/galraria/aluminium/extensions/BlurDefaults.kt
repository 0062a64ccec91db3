/*
 * Holds shared interpolators; animateBlur uses blurInterpolator for non-material blur, alongside a
 * standard fast-out-slow-in exit interpolator.
 */
package moe.galraria.aluminium.extensions

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import moe.galraria.aluminium.core.ui.fastOutExtraSlowInInterpolator

internal object BlurDefaults {
    val blurInterpolator: Interpolator = fastOutExtraSlowInInterpolator()
    val materialExitInterpolator = FastOutSlowInInterpolator()
}
