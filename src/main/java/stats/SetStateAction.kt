/*
 * Toggles the stats test chart between its Standard and Bonus sets when kind is 0; other kinds do
 * nothing. Writing the MutableState recomposes whatever reads it.
 */
package stats

import androidx.compose.runtime.MutableState
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity

/**
 * The button of the stats test screen: kind 0 switches the chart to the other data set.
 */
internal class SetStateAction(
  private val state: MutableState<TestStatsActivity.Set>,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> state.value = when (state.value) {
        TestStatsActivity.Set.Standard -> TestStatsActivity.Set.Bonus
        TestStatsActivity.Set.Bonus -> TestStatsActivity.Set.Standard
      }
    }
  }
}
