/*
 * Draws a stats test screen as a composable function object whose section value picks one of two
 * nesting levels. Section 0 fills the screen with a background-colored surface whose content is a
 * new instance set to section 1. Any other section lays out a 200 dp bar chart, a spacer, a button
 * that acts on the shared selectedSet state, and content animated on that state.
 */
package stats

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.animation.ContentTransform
import app.ui.lambdas2.DispatchLambda
import stats.charts.compose.runComposable
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivityLambdas
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity

/**
 * Content of the stats test screen. Section 0 fills the screen with a surface that hosts
 * section 1, which lays out the bar chart, the button and the animated scale.
 */
internal class StatsChartContent(
  private val data: List<Double>,
  private val rangeEnd: Double,
  private val scale: Double,
  private val selectedSet: MutableState<TestStatsActivity.Set>,
  private val section: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Data, rangeEnd, scale and selectedSet are fixed at construction, so showing new values needs a
   * new instance.
   */
  override fun invoke(
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    when (section) {
      0 -> {
        // The body runs unless the low two bits of $changed are exactly 2 while the composer
        // reports skipping: $changed 6 gives 6 and 3 = 2, so a skipping composer keeps the old
        // output, while $changed 7 gives 3 and runs the body.
        if (`$changed` and 0x3 != 0x2 || !`$composer`.skipping) {
          runComposable(`$composer`, 0) {
          // The surface's content is this class again with section 1 and the same values, so the
          // inner layout shares the same selectedSet state object.
          androidx.compose.material3.Surface(
            androidx.compose.ui.Modifier.fillMaxSize(),
            color = androidx.compose.material3.MaterialTheme.colorScheme.background,
            content = androidx.compose.runtime.internal.composableLambda(
              `$composer`,
              702972406,
              true,
              StatsChartContent(
                data = data,
                rangeEnd = rangeEnd,
                scale = scale,
                selectedSet = selectedSet,
                section = 1,
              ),
            ) as @Composable () -> Unit,
          )
          }
        } else {
          // Skipping jumps past this group, so the surface emitted earlier stays as it was.
          `$composer`.skipToGroupEnd()
        }
      }
      else -> {
        if (`$changed` and 0x3 != 0x2 || !`$composer`.skipping) {
          runComposable(`$composer`, 0) {
          // Each data value becomes a slice keyed by its position, so [3.0, 5.0] gives slices (0,
          // 3.0) and (1, 5.0), and the chart's scale gets the range 0.0 to rangeEnd together with
          // scale. The button action and the transition are remembered with no keys, so both keep
          // their first instances across recompositions, and reading selectedSet.value here
          // recomposes this section when the selection changes.
          androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.padding(16.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            content = {
              moe.galraria.aluminium.featuresexp.stats.ui.charts.BarChart(
                data = moe.galraria.aluminium.featuresexp.stats.ui.charts.Dataset(
                  ArrayList(data.mapIndexed { index, value ->
                    moe.galraria.aluminium.featuresexp.stats.ui.charts.DataSlice(index, value)
                  }),
                ),
                scale = moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale(
                  Pair(
                    0.0,
                    rangeEnd,
                  ),
                  scale,
                ),
                modifier = androidx.compose.ui.Modifier.size(200.dp),
                // The legend beside the chart shows the scale's values; the default scale label would
                // show them a second time, wrapped into the chart's narrow left edge.
                scaleLabel = {},
                labelContent = TestStatsActivityLambdas.`lambda-2`,
                legend = TestStatsActivityLambdas.`lambda-3`,
                valueContent = TestStatsActivityLambdas.`lambda-4`,
              )
              androidx.compose.foundation.layout.Spacer(
                androidx.compose.ui.Modifier.size(32.dp),
              )
              androidx.compose.material3.Button(
                onClick = remember { SetStateAction(selectedSet, 0) },
                content = TestStatsActivityLambdas.`lambda-5`,
              )
              androidx.compose.animation.AnimatedContent(
                targetState = selectedSet.value,
                transitionSpec = remember { { DispatchLambda(27)(this) as ContentTransform } },
                label = "AnimatedScale",
                content = TestStatsActivityLambdas.`lambda-6`,
              )
            },
          )
          }
        } else {
          // Same skip as in section 0: the column and all its children keep their previous output.
          `$composer`.skipToGroupEnd()
        }
      }
    }
  }
}
