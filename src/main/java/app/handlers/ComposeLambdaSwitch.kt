/*
 * Sends a call with three untyped arguments to one of a fixed set of composable lambdas, chosen by
 * the index given at construction. Most indices pass all three arguments, unchanged, to a lambda
 * kept in the private companion object, so every instance with the same index shares one lambda.
 * The lambdas draw small pieces of UI: button labels, chart scale and axis labels, a filter
 * indicator dot, forum filter labels and a stepper icon. Whatever the chosen lambda returns is
 * dropped, and invoke returns Unit.
 */
package app.handlers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.R
import moe.galraria.aluminium.app.preferences.keys.ForumThreadFilter
import moe.galraria.aluminium.app.preferences.keys.ForumUserFilter
import moe.galraria.aluminium.featuresexp.advancedscoreseditor.presentation.AdvancedScoreAdapter2
import moe.galraria.aluminium.featuresexp.stats.ui.charts.Scale
import moe.galraria.aluminium.featuresexp.stats.ui.charts.ScaleLabels
import moe.galraria.aluminium.v1.core.ui.util.format.formatCompactNumber
import kotlin.math.roundToInt

/**
 * The index never changes for an instance; any value outside 0 through 20, including negatives,
 * goes to the else branch and draws the second stepper control.
 */
class ComposeLambdaSwitch(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * In a forwarded case, p1 is the lambda's receiver or its single value, and p2 and p3 go
     * straight through as the extra arguments described on invokeWith; for example, index 6 with
     * p1 = 1234.6 passes 1235 to formatCompactNumber.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val holder = p1 as AdvancedScoreAdapter2.AdvancedScore2ViewHolder
                p2 as Int
                val onSuccess = p3 as () -> Unit
                TODO("On remove clicked")
            }

            1 -> forumThreadButtonLabel.invokeWith(p1, p2, p3)
            2 -> gitHubButtonLabel.invokeWith(p1, p2, p3)
            3 -> {
                p1 as Boolean
                p2 as Int
                p3 as Int
            }

            4 -> {
                p1 as Boolean
                p2 as Int
                p3 as Int
            }

            5 -> filterIndicatorDot.invokeWith(p1, p2, p3)
            6 -> statsScaleLabel.invokeWith(p1, p2, p3)
            7 -> statsScale.invokeWith(p1, p2, p3)
            8 -> statsIntLabel.invokeWith(p1, p2, p3)
            9 -> statsBottomLabel.invokeWith(p1, p2, p3)
            10 -> swapSetButtonLabel.invokeWith(p1, p2, p3)
            11 -> barChartScaleLabel.invokeWith(p1, p2, p3)
            12 -> barChartScale.invokeWith(p1, p2, p3)
            13 -> barChartEmptyContent.invokeWith(p1, p2, p3)
            14 -> barChartEmptyValueContent.invokeWith(p1, p2, p3)
            15 -> barChartIntLabel.invokeWith(p1, p2, p3)
            16 -> barChartBottomLabel.invokeWith(p1, p2, p3)
            17 -> writeButtonLabel.invokeWith(p1, p2, p3)
            18 -> forumThreadFilterLabel.invokeWith(p1, p2, p3)
            19 -> forumUserFilterLabel.invokeWith(p1, p2, p3)
            20 -> firstStepperControl.invokeWith(p1, p2, p3)
            else -> secondStepperControl.invokeWith(p1, p2, p3)
        }
        // Forwarded results are not returned; callers get Unit in every case that does not throw.
        return Unit
    }

    /**
     * Each val is built once with the companion, so all instances share the same lambda objects;
     * statsScale uses statsScaleLabel and barChartScale uses barChartScaleLabel as their label
     * content, so each pair changes together.
     */
    private companion object {
        // A composable lambda compiles to a function that also takes the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        fun Any.invokeWith(p1: Any?, p2: Any?, p3: Any?): Any? =
            (this as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

        /**
         * A RowScope lambda with no other parameter gets the row scope as p1 when invoke forwards
         * to it.
         */
        val forumThreadButtonLabel: @Composable RowScope.() -> Unit = {
            Text("Forum thread")
        }

        val gitHubButtonLabel: @Composable RowScope.() -> Unit = {
            Text("GitHub")
        }

        /**
         * Fills a 4 dp circle with the theme's outline color and needs an AnimatedVisibilityScope
         * receiver.
         */
        val filterIndicatorDot: @Composable AnimatedVisibilityScope.() -> Unit = {
            Box(Modifier.size(4.dp).background(MaterialTheme.colorScheme.outline, CircleShape))
        }

        /**
         * roundToInt rounds half up before compact formatting, so 2.5 becomes 3 and 1234.4 becomes
         * 1234; a NaN value throws, and the 0.54 alpha dims the label.
         */
        val statsScaleLabel: @Composable (Double) -> Unit = { value ->
            Text(
                formatCompactNumber(value.roundToInt()),
                Modifier.alpha(0.54f),
                style = MaterialTheme.typography.labelMedium
            )
        }

        /**
         * The fixed 28 dp width keeps the label column the same size for any scale, while
         * barChartScale sets only the start padding.
         */
        val statsScale: @Composable (Scale) -> Unit = { scale ->
            ScaleLabels(scale, Modifier.padding(start = 4.dp).width(28.dp), statsScaleLabel)
        }

        val statsIntLabel: @Composable (Int) -> Unit = { value ->
            Text(value.toString(), style = MaterialTheme.typography.labelMedium)
        }

        /**
         * toInt truncates toward zero, so 7.9 shows as 7 and -7.9 as -7, unlike the rounding in
         * the scale labels.
         */
        val statsBottomLabel: @Composable (Double) -> Unit = { value ->
            Text(
                value.toInt().toString(),
                Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }

        val swapSetButtonLabel: @Composable RowScope.() -> Unit = {
            Text("Swap set")
        }

        /**
         * Looks like statsScaleLabel but prints the plain rounded integer, so 1234.6 shows as 1235
         * with no compact formatting.
         */
        val barChartScaleLabel: @Composable (Double) -> Unit = { value ->
            Text(
                value.roundToInt().toString(),
                Modifier.alpha(0.54f),
                style = MaterialTheme.typography.labelMedium
            )
        }

        val barChartScale: @Composable (Scale) -> Unit = {
            ScaleLabels(it, Modifier.padding(start = 4.dp), barChartScaleLabel)
        }

        /**
         * Draws nothing for any argument, so a slot given this lambda stays empty.
         */
        val barChartEmptyContent: @Composable (Any?) -> Unit = {}

        val barChartEmptyValueContent: @Composable (Double) -> Unit = {}

        /**
         * Dimmed to 0.54 alpha, unlike statsIntLabel, which prints the same integer at full
         * opacity.
         */
        val barChartIntLabel: @Composable (Int) -> Unit = { value ->
            Text(
                value.toString(),
                Modifier.alpha(0.54f),
                style = MaterialTheme.typography.labelMedium
            )
        }

        /**
         * Matches statsBottomLabel: 3.99 truncates to 3, with 8 dp of bottom padding.
         */
        val barChartBottomLabel: @Composable (Double) -> Unit = { value ->
            Text(
                value.toInt().toString(),
                Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.labelMedium
            )
        }

        val writeButtonLabel: @Composable RowScope.() -> Unit = {
            Text("Write")
        }

        val forumThreadFilterLabel: @Composable (ForumThreadFilter) -> Unit = {
            Text(it.name)
        }

        val forumUserFilterLabel: @Composable (ForumUserFilter) -> Unit = {
            Text(
                buildAnnotatedString {
                    // Only the fixed prefix takes the onSurfaceVariant color; the name appended
                    // after this block keeps the Text's default color, so a muted prefix comes
                    // before the filter's name.
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
                        append("All threads from ")
                    }
                    append(it.name)
                }
            )
        }

        /**
         * Fills its parent and pins the icon to the centre of the end edge, moved 1 dp down; the
         * String argument is not used, and Color.Unspecified keeps the drawable's own colors.
         */
        val firstStepperControl: @Composable (String) -> Unit = {
            Box(Modifier.fillMaxSize()) {
                Icon(
                    painterResource(R.drawable.gr_inline_stepper_control),
                    "-/+ buttons",
                    Modifier.padding(top = 1.dp).align(Alignment.CenterEnd),
                    tint = Color.Unspecified
                )
            }
        }

        /**
         * Draws exactly what firstStepperControl draws, and is also reached by every index that no
         * earlier branch matches.
         */
        val secondStepperControl: @Composable (String) -> Unit = {
            Box(Modifier.fillMaxSize()) {
                Icon(
                    painterResource(R.drawable.gr_inline_stepper_control),
                    "-/+ buttons",
                    Modifier.padding(top = 1.dp).align(Alignment.CenterEnd),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
