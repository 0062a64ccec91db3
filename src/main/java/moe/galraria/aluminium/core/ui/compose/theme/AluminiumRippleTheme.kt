/*
 * Ripples take the theme's onSurface colour with fixed alphas: 0.1 pressed, 0.16 dragged, 0.12
 * focused and 0.08 hovered. The suppression permits implementing RippleTheme, which is deprecated
 * at error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package moe.galraria.aluminium.core.ui.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object AluminiumRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = MaterialTheme.colorScheme.onSurface

    @Composable
    override fun rippleAlpha() = RippleAlpha(0.16f, 0.12f, 0.08f, 0.1f)
}
