/*
 * Draws the content for one animated-content target, with the kind fixed at construction deciding
 * how the untyped target state is cast and drawn. Kinds 0 to 2 draw text: a plain string, a date
 * title with a fallback, or a faded relative day label. Any other kind draws a stack of thin gray
 * horizontal lines for a TestStatsActivity.Set value.
 */
package settings.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import moe.galraria.aluminium.features.schedule.view.formatDate
import moe.galraria.aluminium.features.schedule.view.relativeDayName
import moe.galraria.aluminium.featuresexp.stats.TestStatsActivity

// Content of an AnimatedContent block; kind selects which target state type is rendered
class AnimatedContentLambda(val kind: Int) : @Composable (AnimatedContentScope, Any?) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetKindAny: Any?) {
        when(kind) {
            0 -> {
                // The cast is to a non-null String, so a null target or any other type throws
                // ClassCastException.
                val s = targetKindAny as String
                Text(s)
            }
            1 -> {
                // The nullable cast lets a null date show the "Schedule" title instead of failing.
                val localDate = targetKindAny as LocalDate?
                Text(
                    text = localDate?.formatDate() ?: "Schedule",
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            2 -> {
                // If the date is null or relativeDayName returns null, nothing is emitted for this
                // target.
                val localDate = targetKindAny as LocalDate?
                localDate?.relativeDayName()?.let { weekday ->
                    Text(
                        text = weekday,
                        modifier = Modifier
                            .alpha(0.54f)
                            .padding(top = 2.dp, bottom = 4.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            else -> {
                val targetKind = targetKindAny as TestStatsActivity.Set
                Box {
                    // Both when expressions list only Standard and Bonus with no else branch, so a
                    // new Set entry has to be added to each.
                    val lineCount = when (targetKind) {
                        TestStatsActivity.Set.Standard -> 3
                        TestStatsActivity.Set.Bonus -> 4
                    }
                    val lineGap = when (targetKind) {
                        TestStatsActivity.Set.Standard -> 20
                        TestStatsActivity.Set.Bonus -> 12
                    }

                    // Each line sits lineGap times its index below the Box top, so Standard draws
                    // lines at 0, 20 and 40 dp and Bonus at 0, 12, 24 and 36 dp.
                    repeat(lineCount) { idx ->
                        Box(
                            modifier = Modifier
                                .padding(top = (lineGap * idx).dp)
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(Color.Gray)
                        )
                    }
                }

            }
        }
    }

}
