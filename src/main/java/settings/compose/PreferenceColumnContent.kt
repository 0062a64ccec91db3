/*
 * Fills one preference row like the box variant, with optional tinted leading content, a weighted
 * body and optional trailing content. The difference is that the body is a column: the body
 * content is styled `bodyLarge` in `textColorState`, and beneath it the title is styled
 * `bodySmall` in `preferenceColors.titleColor`. Vertical spacing uses the shared `ItemPadding`,
 * `SectionPadding` and `ItemSpacing` values rather than a fixed inset.
 */
package settings.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import moe.galraria.aluminium.v1.features.settings.core.ui.ItemPadding
import moe.galraria.aluminium.v1.features.settings.core.ui.ItemSpacing
import moe.galraria.aluminium.v1.features.settings.core.ui.HeaderPadding
import moe.galraria.aluminium.v1.features.settings.core.ui.PreferenceColors
import moe.galraria.aluminium.v1.features.settings.core.ui.ProvideContentColor
import moe.galraria.aluminium.v1.features.settings.core.ui.SectionPadding

@Composable
internal fun RowScope.PreferenceColumnContent(
    leadingContent: (@Composable () -> Unit)?,
    contentColorState: State<Color>,
    trailingContent: (@Composable () -> Unit)?,
    textColorState: State<Color>,
    bodyContent: @Composable () -> Unit,
    preferenceColors: PreferenceColors,
    title: String
) {
    // If there is no leading content, its `HeaderPadding` spacer is omitted too.
    if (leadingContent != null) {
        CompositionLocalProvider(LocalContentColor provides contentColorState.value) {
            leadingContent()
        }
        Spacer(Modifier.width(HeaderPadding))
    }
    // Unlike the box variant, this box is not vertically centred in the row and uses uneven
    // padding: `ItemPadding` on top and `SectionPadding` below.
    Box(
        Modifier
            .weight(1f)
            .padding(top = ItemPadding, bottom = SectionPadding),
        contentAlignment = Alignment.Center
    ) {
        // The body and the title stack from the top, and each is centred horizontally within the
        // column.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            ProvideContentColor(
                textColorState.value,
                MaterialTheme.typography.bodyLarge,
                bodyContent
            )

            // `ItemSpacing` separates the body from the title beneath it.
            Spacer(Modifier.height(ItemSpacing))
            // The state is updated with the current `titleColor` on each recomposition and read
            // right away, so the title always uses the latest colour passed in.
            val titleColorState = rememberUpdatedState(preferenceColors.titleColor)

            ProvideContentColor(
                titleColorState.value,
                MaterialTheme.typography.bodySmall
            ) {
                Text(title)
            }
        }
    }
    // The 16dp gap appears only when trailing content exists.
    if (trailingContent != null) {
        Spacer(Modifier.width(16.dp))
        trailingContent()
    }
}
