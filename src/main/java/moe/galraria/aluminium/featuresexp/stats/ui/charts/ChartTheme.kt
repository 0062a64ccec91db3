/*
 * An empty singleton, used as the value type of localChartTheme.
 */
package moe.galraria.aluminium.featuresexp.stats.ui.charts

object ChartTheme
