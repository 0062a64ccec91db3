/*
 * Cross-fades a MaterialButton between its pink and pink-container colour pairs by running two 250
 * ms FastOutSlowIn animations side by side: one on the background tint and one on the text colour.
 * The toggled flag only picks the direction, and every colour is resolved from theme attributes
 * through the button's own context.
 */
package moe.galraria.aluminium.ui.common.animation

import android.content.res.ColorStateList
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.button.MaterialButton
import moe.galraria.aluminium.R
import moe.galraria.aluminium.dev.animateColor
import moe.galraria.convenience.resolveColor

fun animateToggle(
    button: MaterialButton,
    toggled: Boolean,
) {
    button.context.also { context ->
        val colorFrom = context.resolveColor(
            when (toggled) {
                true -> R.attr.colorPink
                false -> R.attr.colorPinkContainer
            }
        )
        val colorTo = context.resolveColor(
            when (!toggled) {
                true -> R.attr.colorPink
                false -> R.attr.colorPinkContainer
            }
        )

        // Each frame wraps the current colour in a single-colour ColorStateList, so every button
        // state shows the same tint while it animates.
        animateColor(colorFrom to colorTo, 250) {
            button.backgroundTintList = ColorStateList.valueOf(it)
        }.apply{
            interpolator = FastOutSlowInInterpolator()
            start()
        }

        val textColorFrom = context.resolveColor(
            when (toggled) {
                true -> R.attr.colorOnPink
                false -> R.attr.colorOnPinkContainer
            }
        )
        val textColorTo = context.resolveColor(
            when (!toggled) {
                true -> R.attr.colorOnPink
                false -> R.attr.colorOnPinkContainer
            }
        )


        // This uses the matching on-colour pair and starts right after the background animation,
        // so both run together.
        animateColor(textColorFrom to textColorTo, 250) {
            button.setTextColor(it)
        }.apply{
            interpolator = FastOutSlowInInterpolator()
            start()
        }
    }
}
