/*
 * Fills one preference row in three parts. Optional leading content is tinted with
 * `contentColorState`, then a body box takes the remaining width and is vertically centred, and
 * optional trailing content sits at the end. Both colour states are read during composition, so a
 * change to either recomposes this row.
 */
package settings.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPadding
import moe.galraria.aluminium.v1.features.settings.core.ui.ProvideContentColor

@Composable
internal fun RowScope.PreferenceBoxContent(
    leadingContent: (@Composable () -> Unit)?,
    contentColorState: State<Color>,
    trailingContent: (@Composable () -> Unit)?,
    textColorState: State<Color>,
    bodyContent: @Composable () -> Unit
) {
    // When there is no leading content, the `HeaderPadding` spacer is also skipped, so the body
    // starts at the row's edge.
    if (leadingContent != null) {
        CompositionLocalProvider(LocalContentColor provides contentColorState.value) {
            leadingContent()
        }
        Spacer(Modifier.width(HeaderPadding))
    }
    // Because of `weight(1f)`, the body absorbs all width not used by the leading and trailing
    // parts, which pushes the trailing content to the row's end.
    Box(
        Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        ProvideContentColor(
            textColorState.value,
            MaterialTheme.typography.bodyLarge,
            bodyContent
        )
    }
    // The 16dp gap is emitted only together with trailing content, so a row without it leaves no
    // stray space.
    if (trailingContent != null) {
        Spacer(Modifier.width(16.dp))
        trailingContent()
    }
}
