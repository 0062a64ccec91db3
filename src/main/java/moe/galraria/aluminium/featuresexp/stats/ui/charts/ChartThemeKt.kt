/*
 * Composition locals for the chart theme and palette; reading either without a provider throws.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

import androidx.compose.runtime.compositionLocalOf

val localChartTheme = compositionLocalOf<ChartTheme> { error("") }
val localChartColors = compositionLocalOf<ChartColors> { error("") }
