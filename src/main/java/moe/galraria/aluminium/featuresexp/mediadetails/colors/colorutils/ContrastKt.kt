package moe.galraria.aluminium.featuresexp.mediadetails.colors.colorutils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * With BestMatch only this color decides the tone; any other threshold measures its bias color
 * against this color.
 */
internal infix fun @receiver:ColorInt Int.pickTone(threshold: ContrastPolicy.Threshold): ColorTone =
    if (threshold.equals(ContrastPolicy.BestMatch)) {
        // Pick whichever of white or black stands out more against this color
        if (ColorUtils.calculateContrast(Color.WHITE, this) > ColorUtils.calculateContrast(Color.BLACK, this))
            ColorTone.Light
        else
            ColorTone.Dark
    } else {
        // Keep the biased tone when its color contrasts enough with this one
        if (ColorUtils.calculateContrast(threshold.bias.color, this) > threshold.threshold)
            threshold.bias

        else when (threshold.bias) {
            ColorTone.Light -> ColorTone.Dark
            ColorTone.Dark  -> ColorTone.Light
        }

    }
