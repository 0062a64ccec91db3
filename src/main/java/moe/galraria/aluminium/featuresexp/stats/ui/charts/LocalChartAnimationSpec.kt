package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.compositionLocalOf

/**
 * How chart bars animate to new heights; a default spring when nothing provides one.
 */
val LocalChartAnimationSpec = compositionLocalOf<AnimationSpec<Float>> { spring() }
