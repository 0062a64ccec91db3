/*
 * Renders a two-state icon whose look crossfades when the expanded flag changes. The class has the
 * (Composer, Int) -> Unit shape of compiled composable content, so it can be passed where such a
 * lambda is expected, and invoke hands the caller's composer to runComposable. Four boxes are
 * emitted in sequence: the collapsed icon, a gradient layer, a solid colour layer and the expanded
 * icon. Three of their fades use their own animateFloatAsState, while the gradient's opacity comes
 * from the caller through backgroundAlpha.
 */
package app.expand

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

// The two trailing states are accepted but not used.
internal class ExpandIconContent(
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val backgroundColor: Long,
    private val collapsedIcon: Painter,
    private val backgroundAlpha: androidx.compose.runtime.State<Float>,
    private val gradient: RadialGradient,
    private val expandedIcon: Painter,
    state: MutableState<*>,
    secondState: MutableState<*>
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and changed flags are passed through unchanged, so this content joins the
     * caller's composition at the current position.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box(Modifier, contentAlignment = Alignment.Center) {
            // The collapsed icon fades out as the expanded icon fades in; on first composition
            // animateFloatAsState starts at its target, so nothing animates until expanded
            // changes.
            val iconAlpha: State<Float> = animateFloatAsState(
                if (expanded) 0F else 1F,
                if (expanded) {
                    // When expanding, the fade from 1 to 0 starts at once and takes 200 ms.
                    tween(200, easing = FastOutSlowInEasing)
                } else {
                    // When collapsing, the icon waits 100 ms, then fades back to 1 over 200 ms,
                    // finishing at 300 ms.
                    tween(
                        durationMillis = 200,
                        delayMillis = 100,
                        easing = FastOutSlowInEasing
                    )
                }
            )
            // The 0.54 alpha tint dims the theme's onSurface colour, and the animated alpha is
            // applied on top of it.
            Icon(
                painter = collapsedIcon,
                contentDescription = null,
                modifier = Modifier
                    .zIndex(0f)
                    .size(20.dp)
                    .alpha(iconAlpha.value),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.54f)
            )
        }
        // The gradient layer's opacity is read from the caller's state on each recomposition, so
        // its animation is driven from outside this class.
        Box(
            modifier
                .size(36.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(0.dp))
                .alpha(backgroundAlpha.value),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier
                    .size(36.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(0.dp))
                    .background(gradient)
            )
        }
        // The solid layer fades in slowly and out quickly: expanding runs from 50 ms to 1050 ms,
        // and collapsing fades out over 200 ms with no delay.
        val alpha2: State<Float> = animateFloatAsState(
            if (expanded) 1F else 0F,
            if (expanded) {
                tween(
                    durationMillis = 1000,
                    delayMillis = 50,
                    easing = FastOutSlowInEasing
                )
            } else {
                tween(
                    durationMillis = 200,
                    delayMillis = 0,
                    easing = FastOutSlowInEasing
                )
            }
        )
        // The Long is converted bit for bit to ULong and passed to Color as its packed colour
        // value.
        Box(
            modifier
                .size(36.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(0.dp))
                .alpha(alpha2.value)
                .background(color = Color(backgroundColor.toULong()), RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {}
        Box(Modifier.size(20.dp), contentAlignment = Alignment.Center) {
            // When expanding, the icon appears from 100 ms to 400 ms, after the collapsed icon has
            // mostly faded. When collapsing, it fades out over the first 200 ms.
            val alpha3: State<Float> = animateFloatAsState(
                if (expanded) 1F else 0F,
                if (expanded) {
                    tween(
                        durationMillis = 300,
                        delayMillis = 100,
                        easing = FastOutSlowInEasing
                    )
                } else {
                    tween(200, easing = FastOutSlowInEasing)
                }
            )
            // Color.Unspecified leaves the painter's own colours untinted.
            Icon(
                painter = expandedIcon,
                contentDescription = null,
                modifier = Modifier
                    .alpha(alpha3.value)
                    .size(20.dp),
                tint = Color.Unspecified
            )
        }
    }

}

// Runs composable content with the caller's composer, as a compiled composable lambda is invoked
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
