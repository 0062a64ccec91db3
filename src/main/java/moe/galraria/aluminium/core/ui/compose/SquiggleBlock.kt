/*
 * Draws an animated wave on a 32dp canvas and leaves the drawing itself to WaveDrawLambda. The
 * progress animation and the theme colour are prepared here and handed to that lambda, which the
 * canvas calls on each draw.
 */
package moe.galraria.aluminium.core.ui.compose

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.preview.WaveDrawLambda

@Composable
fun SquiggleBlock() {
    val infiniteTransition = rememberInfiniteTransition()

    // Runs linearly from 0 to 1 over 1300 ms, then jumps back to 0 and repeats with no initial
    // delay.
    val progress =
        infiniteTransition.animateFloat(
            0f,
            1f,
            infiniteRepeatable(tween(1300, easing = LinearEasing), RepeatMode.Restart, StartOffset(0)),
        )

    val color = MaterialTheme.colorScheme.surfaceVariant.value.toLong()

    // Keyed on the state object and the colour, so the lambda is rebuilt only when one of them
    // changes. The state object itself is passed in, not its current float value.
    val draw = remember(progress, color) {
        WaveDrawLambda(color, progress as InfiniteTransition.TransitionAnimationState<*, *>)
    }
    androidx.compose.foundation.Canvas(
        Modifier.size(32.dp).fillMaxWidth(),
        onDraw = { draw(this) },
    )
}
