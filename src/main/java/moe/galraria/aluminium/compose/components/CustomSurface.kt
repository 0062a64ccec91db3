package moe.galraria.aluminium.compose.components

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to false, so minimumTouchTarget adds nothing unless an ancestor provides true.
 */
val LocalMinimumTouchTarget = staticCompositionLocalOf { false }
