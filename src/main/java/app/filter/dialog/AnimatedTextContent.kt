/*
 * Renders the string an AnimatedContent transition targets as body-large text, tinted with the
 * colour held in colorState at a reduced alpha read from alphaState.
 */
package app.filter.dialog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

internal class AnimatedTextContent(
    private val colorState: State<Color>,
    private val alphaState: State<Number>,
    private val kind: Int,
) {
    // Every kind renders the same text
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: String) {
        // The alpha from alphaState is scaled by 0.54, so a value of 1 gives an alpha of 0.54 and
        // 0.5 gives 0.27.
        Text(
            text = targetState,
            color = colorState.value.copy(alpha = (alphaState.value.toFloat() * 0.54f)),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
